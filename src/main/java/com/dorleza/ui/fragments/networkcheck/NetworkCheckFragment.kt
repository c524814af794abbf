package com.dorleza.ui.fragments.networkcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorleza.R
import com.dorleza.databinding.NoNetworkBinding
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.Constants

/**
 * These are file-private key names, so any reader must use the same string value.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The offline screen MainActivity opens when the connection is lost. MainActivity closes it again
 * when the connection comes back; the reconnect button does the same once the network is there.
 */
class NetworkCheckFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: NoNetworkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NoNetworkBinding.inflate(inflater, container, false)
        binding.btnReconnect.setOnClickListener {
            if (Constants.instance?.isNetworkAvailable(context) == true) {
                // As when MainActivity sees the network come back: the screen goes and the bottom
                // bar returns.
                findNavController().popBackStack(R.id.networkCheckFragment, true)
                (activity as? MainActivity)?.let {
                    it.activityBinding.mainBottomNavigationView.visibility = View.VISIBLE
                }
            } else {
                Constants.instance?.showToastMessage(getString(R.string.network_msg), context)
            }
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            NetworkCheckFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
