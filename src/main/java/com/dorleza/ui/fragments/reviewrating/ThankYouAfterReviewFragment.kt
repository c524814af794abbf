package com.dorleza.ui.fragments.reviewrating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.dorleza.R
import com.dorleza.baseutils.BaseDialogFragment
import com.dorleza.databinding.FragmentThankYouBinding

/**
 * Full-screen thank-you shown once a review has been sent from the review screen. Every button
 * closes it and goes back to the order the review was written from.
 */
class ThankYouAfterReviewFragment : BaseDialogFragment() {

    private lateinit var binding: FragmentThankYouBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same full-screen dialog style as the review screen, set before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog_pop_up)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_thank_you, container, false)
        binding.imgBck.setOnClickListener { close() }
        binding.tvBack.setOnClickListener { close() }
        binding.buttonSubmitReview.setOnClickListener { close() }
        return binding.root
    }

    private fun close() {
        // Falls back to a plain dismiss when the dialog is not on the navigation back stack.
        if (!findNavController().popBackStack()) {
            dismiss()
        }
    }
}
