package io.belvinor.android.karaoke.ui.protocol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ScrollTextBinding
import app.ui.protocol.listener.ProtocolCloseListener
import app.ui.protocol.listener.ProtocolNavigateListener

/**
 * The user and privacy agreement, first on the login screen: accept goes on to the login
 * fragment, close leaves the app.
 */
class ProtocolFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ScrollTextBinding.inflate(inflater, container, false)
        binding.protocolAccept.setOnClickListener(ProtocolNavigateListener(this))
        binding.protocolClose.setOnClickListener(ProtocolCloseListener(this))
        return binding.root
    }
}
