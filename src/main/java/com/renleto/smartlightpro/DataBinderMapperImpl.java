/*
 * Maps a layout resource id to the generated binding class for that layout's root view, for the
 * data binding runtime. A static table first turns each of 43 registered layout ids into an index
 * from 1 to 43. getDataBinder looks that index up, requires the root view to carry the exact
 * string tag written for that layout, and constructs the matching binding from the component and
 * view. Layout ids missing from the table yield null, and collectDependencies supplies the
 * base-adapters mapper from the data binding library as the one other mapper to consult.
 */
package com.renleto.smartlightpro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.binding.PrivacyDialogBinding;
import com.renleto.smartlightpro.binding.SceneListBinding;
import com.renleto.smartlightpro.binding.FieldBinding;
import com.renleto.smartlightpro.binding.OrderBinding;
import com.renleto.smartlightpro.binding.RgbDialogBinding;
import com.renleto.smartlightpro.binding.TimerBinding;
import com.renleto.smartlightpro.binding.OrderRgbBinding;
import com.renleto.smartlightpro.binding.FanControlBindingImpl;
import com.renleto.smartlightpro.binding.DialogSelectedBindingImpl;
import com.renleto.smartlightpro.binding.BluetoothItemBindingImpl;
import com.renleto.smartlightpro.binding.RgbPanelBindingImpl;
import com.renleto.smartlightpro.binding.OrderTopBindingImpl;
import com.renleto.smartlightpro.binding.TimePickerDialogBindingImpl;
import com.renleto.smartlightpro.binding.DeviceFirstItemBindingImpl;
import com.renleto.smartlightpro.binding.TimerRepeatBindingImpl;
import com.renleto.smartlightpro.binding.PlayListBindingImpl;
import com.renleto.smartlightpro.binding.LightSceneBindingImpl;
import com.renleto.smartlightpro.binding.DeviceItemBindingImpl;
import com.renleto.smartlightpro.binding.MainBindingImpl;
import com.renleto.smartlightpro.binding.DeviceConnectBindingImpl;
import com.renleto.smartlightpro.binding.EqItemBindingImpl;
import com.renleto.smartlightpro.binding.MusicBindingImpl;
import com.renleto.smartlightpro.binding.LightSettingBindingImpl;
import com.renleto.smartlightpro.binding.GearItemBindingImpl;
import com.renleto.smartlightpro.binding.WebViewBinding;
import com.renleto.smartlightpro.binding.PurpleLightBinding;
import com.renleto.smartlightpro.binding.MusicItemBinding;
import com.renleto.smartlightpro.binding.ImageBinding;
import com.renleto.smartlightpro.binding.LightWhiteBinding;
import com.renleto.smartlightpro.binding.MusicSelectBinding;
import com.renleto.smartlightpro.binding.PasswordDialogBinding;
import com.renleto.smartlightpro.binding.LightPeripheralBinding;
import com.renleto.smartlightpro.binding.ItemSceneBinding;
import com.renleto.smartlightpro.binding.FanTimerDialogBinding;
import com.renleto.smartlightpro.binding.LocalMusicBinding;
import com.renleto.smartlightpro.binding.SelectedItemBinding;
import com.renleto.smartlightpro.binding.ModifyPasswordDialogBinding;
import com.renleto.smartlightpro.binding.MusicPlayerBinding;
import com.renleto.smartlightpro.binding.ContactItemBinding;
import com.renleto.smartlightpro.binding.MusicListDialogBinding;
import com.renleto.smartlightpro.binding.MusicPagerBinding;
import com.renleto.smartlightpro.binding.TitleBarBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers used by the switch in getDataBinder;
     * the initial capacity equals the 43 entries put below. SparseIntArray.get returns 0 for a
     * missing key and every stored value is at least 1, so a result of 0 always means the layout
     * is not one registered here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(43);

    static {
        // Filled once during class initialization, before any lookup can run. Values run 1 to 43
        // in the order listed, and each must match a case label below. A second put for the same
        // layout id would overwrite the first value, and a value with no case would fall out of
        // the switch and end in the null return.
        layoutIds.put(R.layout.activity_about, 1);
        layoutIds.put(R.layout.activity_equilizer, 2);
        layoutIds.put(R.layout.activity_fan, 3);
        layoutIds.put(R.layout.activity_info, 4);
        layoutIds.put(R.layout.activity_local_music_list, 5);
        layoutIds.put(R.layout.activity_main, 6);
        layoutIds.put(R.layout.activity_play_music, 7);
        layoutIds.put(R.layout.activity_web, 8);
        layoutIds.put(R.layout.activity_welcome, 9);
        layoutIds.put(R.layout.dialog_add_group, 10);
        layoutIds.put(R.layout.dialog_fan_timer, 11);
        layoutIds.put(R.layout.dialog_modify_name, 12);
        layoutIds.put(R.layout.dialog_music_list, 13);
        layoutIds.put(R.layout.dialog_privacy, 14);
        layoutIds.put(R.layout.dialog_rgb, 15);
        layoutIds.put(R.layout.dialog_selected, 16);
        layoutIds.put(R.layout.dialog_time_select, 17);
        layoutIds.put(R.layout.fragment_adjust, 18);
        layoutIds.put(R.layout.fragment_bluetooth, 19);
        layoutIds.put(R.layout.fragment_light_2, 20);
        layoutIds.put(R.layout.fragment_light_3, 21);
        layoutIds.put(R.layout.fragment_light_4, 22);
        layoutIds.put(R.layout.fragment_light_5, 23);
        layoutIds.put(R.layout.fragment_local, 24);
        layoutIds.put(R.layout.fragment_music, 25);
        layoutIds.put(R.layout.fragment_music_content, 26);
        layoutIds.put(R.layout.fragment_scene, 27);
        layoutIds.put(R.layout.fragment_timer, 28);
        layoutIds.put(R.layout.item_bluetooth, 29);
        layoutIds.put(R.layout.item_device_first, 30);
        layoutIds.put(R.layout.item_device_second, 31);
        layoutIds.put(R.layout.item_equilizer, 32);
        layoutIds.put(R.layout.item_fan_gear, 33);
        layoutIds.put(R.layout.item_local_music, 34);
        layoutIds.put(R.layout.item_music, 35);
        layoutIds.put(R.layout.item_scene, 36);
        layoutIds.put(R.layout.item_selected_dialog, 37);
        layoutIds.put(R.layout.speaker_contacts_item, 38);
        layoutIds.put(R.layout.title_layout, 39);
        layoutIds.put(R.layout.view_field, 40);
        layoutIds.put(R.layout.view_order_rgb, 41);
        layoutIds.put(R.layout.view_rgb, 42);
        // view_timer_week takes 43, the highest index. Adding a layout means a new put with 44 and
        // a matching case in getDataBinder; SparseIntArray grows as needed, so the capacity above
        // sizes only the initial storage.
        layoutIds.put(R.layout.view_timer_week, 43);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single mapper added. Returning the library's base-adapters mapper
        // lets the data binding runtime also consult that mapper, since this class answers null
        // for any layout id it does not register.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a registered layout id into a new binding for the given root view, failing loudly when
     * the view's tag does not match that layout.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a view inflated from R.layout.dialog_rgb gives 15 here, while an id from
        // outside the table gives 0 and goes straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be registered, so unregistered
            // layouts never trigger the missing-tag exception.
            Object tag = view.getTag();
            // Any registered layout whose root has no tag fails here with a RuntimeException,
            // before its case is chosen.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 43 stored in the table has a case, and each case either
            // returns a new binding or throws, so control never leaves the switch normally for a
            // value taken from layoutIds. Each tag is compared with String.equals against a
            // literal, so a tag that is not a String never matches and reaches that case's
            // IllegalArgumentException. The message then shows the tag through string
            // concatenation.
            switch (localizedLayoutId) {
                case 1:
                    // Index 1 is activity_about; the tag must equal the literal exactly, with no
                    // trimming or case folding.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new OrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                // Index 2 comes from activity_equilizer; its binding class is written with its
                // full package instead of an import, but it is built the same way from the
                // component and root view.
                case 2:
                    if ("layout/activity_equilizer_0".equals(tag)) {
                        return new com.renleto.smartlightpro.binding.EqualizerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_equilizer is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_fan_0".equals(tag)) {
                        return new FanControlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fan is invalid. Received: " + tag);
                // Each case pairs one layout with one binding class whose name need not follow the
                // layout's name, so find the case a layout reaches from the table, not from the
                // names; index 4, for example, is activity_info.
                case 4:
                    if ("layout/activity_info_0".equals(tag)) {
                        return new OrderTopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_local_music_list_0".equals(tag)) {
                        return new PlayListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_local_music_list is invalid. Received: " + tag);
                // Index 6 is activity_main, the sixth activity_ layout in the table's alphabetical
                // order; indices 1 to 9 cover all the activity_ layouts.
                case 6:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_play_music_0".equals(tag)) {
                        return new MusicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_play_music is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_web_0".equals(tag)) {
                        return new WebViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new ImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                // Indices 10 to 17 are the dialog_ layouts, in the table's alphabetical order,
                // starting with dialog_add_group at 10.
                case 10:
                    if ("layout/dialog_add_group_0".equals(tag)) {
                        return new PasswordDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_group is invalid. Received: " + tag);
                case 11:
                    if ("layout/dialog_fan_timer_0".equals(tag)) {
                        return new FanTimerDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fan_timer is invalid. Received: " + tag);
                case 12:
                    if ("layout/dialog_modify_name_0".equals(tag)) {
                        return new ModifyPasswordDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_modify_name is invalid. Received: " + tag);
                case 13:
                    if ("layout/dialog_music_list_0".equals(tag)) {
                        return new MusicListDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_music_list is invalid. Received: " + tag);
                // Index 14 is dialog_privacy; a view inflated from that layout but tagged with
                // another layout's string throws here, not in the other layout's case.
                case 14:
                    if ("layout/dialog_privacy_0".equals(tag)) {
                        return new PrivacyDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
                case 15:
                    if ("layout/dialog_rgb_0".equals(tag)) {
                        return new RgbDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rgb is invalid. Received: " + tag);
                case 16:
                    if ("layout/dialog_selected_0".equals(tag)) {
                        return new DialogSelectedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_selected is invalid. Received: " + tag);
                case 17:
                    if ("layout/dialog_time_select_0".equals(tag)) {
                        return new TimePickerDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_time_select is invalid. Received: " + tag);
                // Indices 18 to 28 are the fragment_ layouts, beginning with fragment_adjust at
                // 18.
                case 18:
                    if ("layout/fragment_adjust_0".equals(tag)) {
                        return new LightSceneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adjust is invalid. Received: " + tag);
                case 19:
                    if ("layout/fragment_bluetooth_0".equals(tag)) {
                        return new DeviceConnectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bluetooth is invalid. Received: " + tag);
                // fragment_light_2 through fragment_light_5 take indices 20 to 23, each with its
                // own binding class and its own tag literal ending in _0.
                case 20:
                    if ("layout/fragment_light_2_0".equals(tag)) {
                        return new LightSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_light_2 is invalid. Received: " + tag);
                case 21:
                    if ("layout/fragment_light_3_0".equals(tag)) {
                        return new PurpleLightBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_light_3 is invalid. Received: " + tag);
                case 22:
                    if ("layout/fragment_light_4_0".equals(tag)) {
                        return new LightWhiteBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_light_4 is invalid. Received: " + tag);
                case 23:
                    if ("layout/fragment_light_5_0".equals(tag)) {
                        return new LightPeripheralBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_light_5 is invalid. Received: " + tag);
                case 24:
                    if ("layout/fragment_local_0".equals(tag)) {
                        return new LocalMusicBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_local is invalid. Received: " + tag);
                // Index 25 is fragment_music and 26 is fragment_music_content; since tags are
                // compared whole with equals, the shared leading text of the two tag strings
                // cannot cause a false match.
                case 25:
                    if ("layout/fragment_music_0".equals(tag)) {
                        return new MusicPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
                case 26:
                    if ("layout/fragment_music_content_0".equals(tag)) {
                        return new MusicPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_music_content is invalid. Received: " + tag);
                case 27:
                    if ("layout/fragment_scene_0".equals(tag)) {
                        return new SceneListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scene is invalid. Received: " + tag);
                case 28:
                    if ("layout/fragment_timer_0".equals(tag)) {
                        return new TimerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_timer is invalid. Received: " + tag);
                // Indices 29 to 38 cover the item_ layouts and speaker_contacts_item, starting
                // with item_bluetooth at 29.
                case 29:
                    if ("layout/item_bluetooth_0".equals(tag)) {
                        return new BluetoothItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bluetooth is invalid. Received: " + tag);
                case 30:
                    if ("layout/item_device_first_0".equals(tag)) {
                        return new DeviceFirstItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device_first is invalid. Received: " + tag);
                // Index 31 is item_device_second, separate from item_device_first at 30; the two
                // tag strings differ only in that word, so a view tagged for one but looked up
                // under the other layout id throws.
                case 31:
                    if ("layout/item_device_second_0".equals(tag)) {
                        return new DeviceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device_second is invalid. Received: " + tag);
                case 32:
                    if ("layout/item_equilizer_0".equals(tag)) {
                        return new EqItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_equilizer is invalid. Received: " + tag);
                case 33:
                    if ("layout/item_fan_gear_0".equals(tag)) {
                        return new GearItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fan_gear is invalid. Received: " + tag);
                case 34:
                    if ("layout/item_local_music_0".equals(tag)) {
                        return new MusicItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_local_music is invalid. Received: " + tag);
                // Index 35 is item_music, separate from item_local_music at 34, each with its own
                // binding class.
                case 35:
                    if ("layout/item_music_0".equals(tag)) {
                        return new MusicSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
                case 36:
                    if ("layout/item_scene_0".equals(tag)) {
                        return new ItemSceneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
                case 37:
                    if ("layout/item_selected_dialog_0".equals(tag)) {
                        return new SelectedItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_selected_dialog is invalid. Received: " + tag);
                case 38:
                    if ("layout/speaker_contacts_item_0".equals(tag)) {
                        return new ContactItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for speaker_contacts_item is invalid. Received: " + tag);
                // Indices 39 to 43 are title_layout and the view_ layouts, starting with
                // title_layout at 39.
                case 39:
                    if ("layout/title_layout_0".equals(tag)) {
                        return new TitleBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
                case 40:
                    if ("layout/view_field_0".equals(tag)) {
                        return new FieldBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_field is invalid. Received: " + tag);
                case 41:
                    if ("layout/view_order_rgb_0".equals(tag)) {
                        return new OrderRgbBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_order_rgb is invalid. Received: " + tag);
                case 42:
                    if ("layout/view_rgb_0".equals(tag)) {
                        return new RgbPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rgb is invalid. Received: " + tag);
                // Index 43, view_timer_week, is the last value in the table and so the last case.
                case 43:
                    if ("layout/view_timer_week_0".equals(tag)) {
                        return new TimerRepeatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_timer_week is invalid. Received: " + tag);
            }
        }
        // Reached only when the lookup gave 0, meaning the layout id is unregistered, because
        // every registered index returns or throws inside the switch.
        return null;
    }

    /**
     * Form of the lookup that takes an array of views instead of a single root view.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null when the array is null or empty, when the layout id is not in the table, or
        // when the first view already has a tag. The length check comes before views[0] is read,
        // so an empty array cannot cause an index error, though a null first element would still
        // throw.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a registered layout whose first view has no tag, with the same message
        // the single-view form uses.
        throw new RuntimeException("view must have a tag");
    }
}
