package com.ixvozo.libzenclient.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.libzenclient.R;
import com.ixvozo.ui.general.activation.BaseFragment;

/**
 * The ZEN network this device is in: who manages it (the joined account's login name, from the
 * arguments or else the stored account).
 */
public class NetworkFragment extends BaseFragment {

    public static NetworkFragment create(Bundle params) {
        NetworkFragment fragment = new NetworkFragment();
        fragment.setArguments(params != null ? params : new Bundle());
        return fragment;
    }

    @Override
    public String getFragmentName() {
        return "ZenNetworkFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.zen_network_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zen_network_fragment, container, false);
        String owner = getArguments() != null ? getArguments().getString("joined_login_name") : null;
        if (owner == null) {
            owner = ZenClient.getAccountEmail(getActivity());
        }
        ((TextView) view.findViewById(R.id.zenNetworkOwner)).setText(getString(R.string.zen_network_owner, owner));
        return view;
    }
}
