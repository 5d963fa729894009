/*
 * Builds the dialog where the user picks a gender, and holds the given block for the click
 * listeners wired to the two images. The dialog is created lazily, so the layout is inflated and
 * the shape styling applied only when dialog is first read.
 */
package app.match.coroutine

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.shape.CornerShapes
import io.belvinor.android.karaoke.R

class GenderDialog(
    val context: Context,
    val block: (gender: Gender) -> Unit
) {

    /**
     * Lazy, so every read returns the same dialog. On that first read it throws
     * NullPointerException if the shape, male or female view is missing.
     */
    val dialog: AlertDialog by lazy {
        val root =
            LayoutInflater.from(context)
                .inflate(R.layout.gender_select_dialog_layout, null, false)
        val shapeConstraintLayout = root.findViewById<ConstraintLayout>(R.id.shape)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.shape))
        val male = root.findViewById<ImageView>(R.id.male)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.male))
        val female = root.findViewById<ImageView>(R.id.female)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.female))

        // The inflated layout root must be a FrameLayout, or this cast throws ClassCastException.
        val dialog = AlertDialog.Builder(context)
            .setView(root as FrameLayout)
            .setCancelable(true)
            .create()

        CornerShapes.roundColor(Color.WHITE).apply {
            setMaxRadius(20f)
            applyTo(shapeConstraintLayout)
        }

        female.setOnClickListener(FemaleClickListener(dialog, this))
        male.setOnClickListener(MaleClickListener(dialog, this))

        dialog
    }
}
