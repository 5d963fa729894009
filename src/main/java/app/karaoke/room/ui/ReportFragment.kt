package app.karaoke.room.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import app.image.loadImage
import app.ui.binding.GroupedControlsBinding
import app.ui.shape.CornerShapes
import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel

class ReportFragment(
    private val user: User,
) : AppCompatDialogFragment() {
    /**
     * Shared with the hosting activity, so this dialog sees the same room state as the room
     * screen.
     */
    private val viewModel: KaraokeRoomViewModel by activityViewModels()

    /**
     * Receives the checked report labels as one string, or an empty string when nothing is
     * checked.
     */
    var onResult: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = GroupedControlsBinding.inflate(layoutInflater)
        val dialog =
            AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .setCancelable(true)
                .create()
        // A transparent window background lets the rounded corners drawn on clRoot show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        CornerShapes.roundPx(Color.parseColor("#FF6489")).apply {
            setNoLimit()
            applyTo(binding.tvSubmit)
        }
        CornerShapes.roundPx(Color.parseColor("#FF6489")).apply {
            setNoLimit()
            applyTo(binding.addFriend)
        }
        CornerShapes.roundPx(Color.parseColor("#B4ABCF")).apply {
            setNoLimit()
            applyTo(binding.report)
        }
        CornerShapes.roundPx(Color.WHITE).apply {
            setMaxRadius(20f)
            applyTo(binding.clRoot)
        }

        binding.ivAvatar.loadImage(user.avatarUrl) { circleCrop() }
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.addFriend.setOnClickListener {
            dismiss()
        }
        // Switch from the profile content to the report options
        binding.report.setOnClickListener {
            binding.group.visibility = View.GONE
            binding.group2.visibility = View.VISIBLE
        }
        binding.tvSubmit.setOnClickListener {
            // Labels are added in checkbox order, so the result order is fixed regardless of click
            // order.
            val checkReportTypes = mutableListOf<String>()
            if (binding.itemCheck0.isChecked) {
                checkReportTypes.add("废话连篇")
            }
            if (binding.itemCheck1.isChecked) {
                checkReportTypes.add("易怒易爆")
            }
            if (binding.itemCheck2.isChecked) {
                checkReportTypes.add("性骚扰")
            }
            if (binding.itemCheck3.isChecked) {
                checkReportTypes.add("其他问题")
            }
            // joinToString uses ", " by default, so checking the first and third boxes gives
            // "label0, label2". With no boxes checked, the callback still fires.
            onResult?.invoke(checkReportTypes.joinToString())
            dismiss()
        }

        return dialog
    }
}
