/*
 * Shows the music screen: a pager with swiping turned off that holds the music pages, and a play
 * indicator in the title bar. The indicator animates while the music service is playing. onVisible
 * reads that state directly, and MUSIC_PLAY_STATE EventBus messages switch it afterward on the
 * main thread. Tapping the indicator opens PlayMusicActivity. binding is lateinit, so onVisible
 * and messageEvent rely on onCreateView having run first.
 */
package com.renleto.smartlightpro.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renleto.smartlightpro.R
import com.renleto.smartlightpro.activity.PlayMusicActivity
import com.renleto.smartlightpro.adapter.TitledFragmentAdapter
import com.renleto.smartlightpro.base.AppContent
import com.renleto.smartlightpro.base.BaseFragment
import com.renleto.smartlightpro.binding.AbstractMusicPagerBinding
import com.renleto.smartlightpro.event.EventMessage
import com.renleto.smartlightpro.util.FragmentUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicContentFragment : BaseFragment(),View.OnClickListener{

  private val fragments = mutableListOf<BaseFragment>()

  private lateinit var binding: AbstractMusicPagerBinding

  private fun setupViewPager() {
    // A view made again keeps the one page it has.
    if (fragments.isEmpty()) fragments.add(LocalMusicFragment())

    // childFragmentManager ties the page fragments to this fragment's lifetime, not the
    // activity's.
    binding.musicContentVp.adapter = TitledFragmentAdapter(childFragmentManager, fragments)
    binding.musicContentVp.setNoscroll(true)
    binding.musicIndicator.setOnClickListener(this)
    // Matches the page count so no page is dropped offscreen; with the single page the limit is 1.
    binding.musicContentVp.offscreenPageLimit = fragments.size
  }

  override fun onVisible() {
    super.onVisible()
    if (AppContent.instance.musicService.isPlaying()) {
      binding.musicIndicator.startAnimation()
    } else {
      binding.musicIndicator.stopAnimation()
    }
    // With no current song the title shows; any current song hides it with INVISIBLE, which keeps
    // its space.
    binding.musicTitle.visibility =  if(AppContent.instance.musicService.getCurrentSong()==null) View.VISIBLE else View.INVISIBLE
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate<AbstractMusicPagerBinding>(inflater, R.layout.fragment_music_content, container, false)
    setupViewPager()
    FragmentUtils.fitTitleBar(requireActivity(), binding.titleLayout)
    // Registered with the first created view and unregistered in onDestroy.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    return binding.root
  }

  override fun onClick(view: View) {
    if (view.id == R.id.music_indicator){
      val intent = Intent(activity, PlayMusicActivity::class.java)
      startActivity(intent)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with the guarded register in onCreateView.
    EventBus.getDefault().unregister(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun messageEvent(msg: EventMessage) {
    //在这里处理收到的message.
    when {

      msg.action == "MUSIC_PLAY_STATE" -> {
        // The cast requires obj to be a Boolean for this action.
        if (msg.obj as Boolean) {
          binding.musicIndicator.startAnimation()
        } else {
          binding.musicIndicator.stopAnimation()
        }
      }

    }
  }

}
