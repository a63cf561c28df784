// Stand-in for the VoIP library com.mumble1111 (toast.CustomToastDialog), which can't be had: a short message
// shown as a small dialog.
package com.mumble1111.toast

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class CustomToastDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val text = TextView(requireContext()).apply {
            text = requireArguments().getString(ARG_MESSAGE).orEmpty()
            setPadding(48, 48, 48, 48)
        }
        return AlertDialog.Builder(requireContext()).setView(text).create()
    }

    companion object {
        private const val ARG_MESSAGE = "message"
        const val TAG = "CustomToastDialog"

        fun show(fragmentManager: FragmentManager, message: String) {
            CustomToastDialog().apply {
                arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
            }.show(fragmentManager, TAG)
        }
    }
}
