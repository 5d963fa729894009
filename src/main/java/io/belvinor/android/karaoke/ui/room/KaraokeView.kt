/*
 * A FrameLayout for a karaoke room's stage that switches between a take-microphone countdown and a
 * singing progress view, and also shows song info, lyrics and a background. The screen must first
 * give it the button and the avatar views through the setters, and only then call
 * showTakeMicrophone or startSinging. Each of those two calls hides the other mode's view, cancels
 * any running animator and starts a linear animator whose value drives that view's progress. When
 * an animator finishes on its own, its end listener stops playback through MusicPlayer.
 */
package io.belvinor.android.karaoke.ui.room

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.core.view.isVisible

import app.audio.MusicPlayer
import app.ui.binding.NestedScrollBinding
import app.karaoke.room.ui.InvokeBlockClickListener
import app.karaoke.room.ui.RunBlockClickListener
import app.karaoke.room.ui.SingingStopClickListener
import app.image.load

/**
 * 视图层要做的工作
 * 麦位展示
 * 歌词展示
 * 歌曲的背景展示
 */

class KaraokeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout becomes this view's child without an
     * addView call.
     */
    val binding: NestedScrollBinding =
        NestedScrollBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only when the matching show call runs; each call stops the running animators and
     * replaces the reference with a new animator.
     */
    @JvmField
    var takeMicrophoneAnimator: ValueAnimator? = null
    @JvmField
    var singingAnimator: ValueAnimator? = null

    /**
     * Must be assigned (setTakeMicrophoneButton, setSingerAvatar) before showTakeMicrophone or
     * startSinging is called; reading them earlier throws.
     */
    lateinit var takeMicrophoneButton: TakeMicrophoneButton
    lateinit var singerAvatar: SingerAvatarView

    /**
     * Created on first use and shared by both animators.
     */
    private val linearInterpolator by lazy { LinearInterpolator() }

    /**
     * A negative duration returns before any view or animator changes.
     */
    fun showTakeMicrophone(duration: Long) {
        if (duration < 0) {
            return
        }

        // 显示 TakeMicrophoneButton，隐藏歌手头像
        binding.ivSinger.isVisible = false
        binding.nextSong.isVisible = false
        binding.yourTurn.isVisible = false

        takeMicrophoneButton.isVisible = true
        singerAvatar.isVisible = false
        binding.lyricContainer.isVisible = true

        cancelAllAnimators()

        // Runs from 0 to 100 over duration with linear timing. With a duration of 10000 ms, the
        // button's progress is 25 after 2500 ms.
        ValueAnimator.ofFloat(0f, 100f)
            .setDuration(duration)
            .apply {
                interpolator = linearInterpolator
                addUpdateListener {
                    val value = it.animatedValue as Float
                    takeMicrophoneButton.progress = value
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        // NOOP
                    }

                    // Only a natural finish reaches this listener, because cancelAllAnimators
                    // removes the listeners before it cancels. The music stops when the countdown
                    // runs out.
                    override fun onAnimationEnd(animator: Animator) {
                        MusicPlayer.getInstance(context).stopMusic()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        // NOOP
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        // NOOP
                    }
                })
            }
            .also { takeMicrophoneAnimator = it }
            .start()

    }

    fun showSongInfo(avatar: String, author: String, song: String) {
        binding.ivSong.load(avatar) { circleCrop() }

        binding.tvAuthor.text = author
        // Wraps the title in book-title marks, so Song becomes 《Song》.
        binding.tvSongName.text = "《$song》"
    }

    fun startSinging(duration: Long, avatar: String) {
        if (duration < 0) {
            return
        }
        // 显示 SingerAvatar，隐藏 TakeMicrophoneButton
        binding.ivSinger.isVisible = false
        binding.nextSong.isVisible = false
        binding.yourTurn.isVisible = false

        // Uses the same hide list as showTakeMicrophone with the button and avatar swapped, so
        // exactly one of the two is visible after either call.
        takeMicrophoneButton.isVisible = false
        singerAvatar.isVisible = true
        binding.lyricContainer.isVisible = true

        singerAvatar.setAvatar(avatar)

        cancelAllAnimators()

        // Int values give whole-number progress. With a duration of 30000 ms, the avatar shows 50
        // at 15000 ms.
        ValueAnimator.ofInt(0, 100)
            .setDuration(duration)
            .apply {
                interpolator = linearInterpolator
                addUpdateListener {
                    val progress = it.animatedValue as Int
                    singerAvatar.setProgress(progress)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        // NOOP
                    }

                    // Stops the music once the singing time has run out, as showTakeMicrophone
                    // does for its countdown.
                    override fun onAnimationEnd(animator: Animator) {
                        MusicPlayer.getInstance(context).stopMusic()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        // NOOP
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        // NOOP
                    }
                })
            }
            .also { singingAnimator = it }
            .start()

    }

    fun setLyrics(lyrics: List<String>) {
        // Joins lines with newlines, e.g. ["a", "b"] gives "a\nb"; an empty list gives no text.
        binding.tvLyrics.text = lyrics.joinToString("\n")
    }

    /**
     * Stops the running animators without their end listener, which would stop the music that a
     * new song has just started.
     */
    fun cancelAllAnimators() {
        // Listeners are removed first because cancel also calls onAnimationEnd, which would
        // otherwise stop the music. A null reference, as before the first show call, is skipped.
        takeMicrophoneAnimator?.apply { removeAllListeners(); cancel() }
        singingAnimator?.apply { removeAllListeners(); cancel() }
    }

    fun setSingerAvatar(avatar: SingerAvatarView, block: () -> Unit) {
        singerAvatar = avatar
        avatar.setOnClickListener(InvokeBlockClickListener(block))
    }

    fun setTakeMicrophoneButton(button: TakeMicrophoneButton, block: () -> Unit) {
        // The button takes the block through its own setClickListener rather than through a
        // View.OnClickListener wrapper like the other setters use.
        takeMicrophoneButton = button
        button.setClickListener(block)
    }

    fun setOverButton(button: View, block: () -> Unit) {
        button.setOnClickListener(SingingStopClickListener(this, block))
    }

    fun setOnMusicSheetClickListener(block: () -> Unit) {
        binding.ivMusicSheet.setOnClickListener(RunBlockClickListener(block))
    }

    fun setSongBackground(background: String) {
        binding.bgSong.load(background, null)
    }

}
