/*
 * Shows a dialog with a user's avatar and buttons to add the user as a friend, switch to report
 * options, submit a report, or close. Each button's work lives in its own listener object. Each
 * listener gets this fragment, and the report and submit listeners also get the binding, so every
 * action works on the same views and arguments. The view model is shared with the hosting
 * activity.
 */
package app.karaoke.room.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.image.load as loadImage
import app.ui.binding.GroupedControlsBinding
import app.ui.shape.CornerShapes
import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel

class ReportFragment() : AppCompatDialogFragment() {
    /**
     * The user is kept in the arguments, so a fragment that the system recreates still has it.
     */
    constructor(user: User) : this() {
        arguments = bundleOf("user" to user)
    }

    /**
     * Read from the arguments on every access, so it throws if the fragment has no arguments or
     * the stored value is missing or not a User.
     */
    val user: User get() = requireArguments().getSerializable("user") as User

    /**
     * activityViewModels returns the activity's instance, so report and friend actions share state
     * with the room screen.
     */
    val viewModel: KaraokeRoomViewModel by activityViewModels()

    /**
     * Receives the action the user picked: "report" or "add_friends".
     */
    @JvmField
    var onResult: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = GroupedControlsBinding.inflate(layoutInflater)
        val dialog =
            AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .setCancelable(true)
                .create()
        // The window background is cleared so only the rounded white root panel shows, not the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        CornerShapes.roundColor(Color.parseColor("#FF6489")).apply {
            setNoLimit()
            applyTo(binding.tvSubmit)
        }
        CornerShapes.roundColor(Color.parseColor("#FF6489")).apply {
            setNoLimit()
            applyTo(binding.addFriend)
        }
        CornerShapes.roundColor(Color.parseColor("#B4ABCF")).apply {
            setNoLimit()
            applyTo(binding.report)
        }
        // The root panel gets a radius capped at 20, while each button above gets its own
        // unlimited shape.
        CornerShapes.roundColor(Color.WHITE).apply {
            setMaxRadius(20f)
            applyTo(binding.clRoot)
        }

        binding.ivAvatar.loadImage(user.avatarUrl) { circleCrop() }
        // Closing uses a listener object holding this fragment, like every other button here.
        binding.ivClose.setOnClickListener(DismissClickListener(this))

        binding.addFriend.setOnClickListener(AddFriendClickListener(this))
        // Switch from the profile content to the report options
        binding.report.setOnClickListener(ReportClickListener(this, binding))
        // The checked reasons go to users/report, then the dialog closes.
        binding.tvSubmit.setOnClickListener(SubmitReportClickListener(this, binding))

        return dialog
    }
}
