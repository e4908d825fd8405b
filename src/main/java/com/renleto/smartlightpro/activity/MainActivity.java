/*
 * Hosts the app's five main pages in a ViewPager, in a fixed order: a light page picked from the
 * stored device type, then the scene, music, timer and Bluetooth pages. The bottom radio group and
 * the pager drive each other, so choosing a tab turns the page and swiping checks the matching
 * tab. On create it starts a 30-second interval whose ticks TimerTickConsumer handles. It also
 * asks for storage permissions, and PermissionResultConsumer handles the result. A
 * STATE_LIGHT_CONNECTING event swaps the first page for the fragment that matches the current
 * device type. In onDestroy the interval is disposed and EventBus is unregistered.
 */
package com.renleto.smartlightpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.adapter.FragmentListAdapter;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.base.BaseActivity;
import com.renleto.smartlightpro.base.BaseFragment;
import com.renleto.smartlightpro.binding.MainBinding;
import com.renleto.smartlightpro.event.EventMessage;
import com.renleto.smartlightpro.fragment.BluetoothFragment;
import com.renleto.smartlightpro.fragment.DefaultLightFragment;
import com.renleto.smartlightpro.fragment.LightFragment;
import com.renleto.smartlightpro.fragment.LightFragment2;
import com.renleto.smartlightpro.fragment.LightFragment3;
import com.renleto.smartlightpro.fragment.MusicContentFragment;
import com.renleto.smartlightpro.fragment.SceneFragment;
import com.renleto.smartlightpro.fragment.TimerFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MainActivity extends BaseActivity implements View.OnClickListener {
    public MainBinding binding;

    /**
     * The index in this list is the page index both listeners rely on: 0 light, 1 scene, 2 music,
     * 3 timer, 4 Bluetooth.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private Disposable timerDisposable;


    private final void setupViewPager() {
        // The stored KEY_LIGHT_MODE, or 5 when none is stored, becomes the device type before the
        // light page is chosen.
        AppContent.Companion.getInstance().getDataController().setDeviceType(AppContent.Companion.getInstance().getInt("KEY_LIGHT_MODE", 5));
        int lightMode = AppContent.Companion.getInstance().getDataController().getDeviceType();
        // 2 gives LightFragment, 3 gives LightFragment2, 4 gives LightFragment3, and every other
        // value, 5 included, gives DefaultLightFragment. For example, a stored 3 shows
        // LightFragment2 as page 0.
        BaseFragment lightFragment = lightMode != 2 ? lightMode != 3 ? lightMode != 4 ? lightMode != 5 ? new DefaultLightFragment() : new DefaultLightFragment() : new LightFragment3() : new LightFragment2() : new LightFragment();
        this.fragments.add(lightFragment);
        this.fragments.add(new SceneFragment());
        this.fragments.add(new MusicContentFragment());
        this.fragments.add(new TimerFragment());
        this.fragments.add(new BluetoothFragment());

        binding.mainContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page index to a tab: 0 adjust, 1 scene, 2 music, 3 timer, 4 Bluetooth.
                getBinding().mainBottomGroup.check(position != 0 ? position != 1 ? position != 2 ? position != 3 ? position != 4 ? 0 : R.id.main_bottom_bluetooth : R.id.main_bottom_timer : R.id.main_bottom_music : R.id.main_bottom_scene : R.id.main_bottom_adjust);
            }
        });


        ViewPager viewPager = binding.mainContent;
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), this.fragments));
        // A limit equal to the page count keeps all five fragments alive when the user swipes away
        // from them.
        viewPager.setOffscreenPageLimit(this.fragments.size());


        binding.mainBottomGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                int page;
                // Maps a tab to a page, the reverse of the mapping above; the adjust tab and any
                // unmatched id land on page 0. The two listeners do not loop, because re-checking
                // the checked button and selecting the current page fire no further callback.
                switch (checkedId) {
                    case R.id.main_bottom_bluetooth:
                        page = 4;
                        break;
                    case R.id.main_bottom_music:
                        page = 2;
                        break;
                    case R.id.main_bottom_scene:
                        page = 1;
                        break;
                    case R.id.main_bottom_timer:
                        page = 3;
                        break;
                    default:
                        page = 0;
                        break;
                }
                getBinding().mainContent.setCurrentItem(page);
            }
        });
        // requestEachCombined emits one Permission covering both storage permissions, and it
        // counts as granted only when both are granted.
        new RxPermissions(this).requestEachCombined("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").doOnNext(PermissionResultConsumer.INSTANCE).subscribe();
    }

    public final MainBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setExitTipsEnabled(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        EventBus.getDefault().register(this);
        // The first tick comes at once and then one every 30 seconds. Ticks are counted on the io
        // scheduler and delivered on the main thread, and errors go to ErrorConsumer.
        timerDisposable = Observable.interval(0L, 30L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(TimerTickConsumer.INSTANCE, ErrorConsumer.INSTANCE);
        setupViewPager();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handleMessage(EventMessage eventMessage) {
        String action = eventMessage.getAction();
        if (action.equals("STATE_LIGHT_CONNECTING")) {
            int lightMode = AppContent.Companion.getInstance().getDataController().getDeviceType();
            // Uses the same mapping as setupViewPager, but takes the device type already in the
            // data controller and does not read KEY_LIGHT_MODE again.
            this.fragments.set(0, lightMode != 2 ? lightMode != 3 ? lightMode != 4 ? (lightMode == 5 || lightMode == 6) ? new DefaultLightFragment() : new DefaultLightFragment() : new LightFragment3() : new LightFragment2() : new LightFragment());
            // This is null when no adapter has been set on the pager.
            PagerAdapter adapter = binding.mainContent.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing stops the 30-second ticks started in onCreate.
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
