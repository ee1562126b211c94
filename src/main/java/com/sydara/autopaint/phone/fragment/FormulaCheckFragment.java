/*
 * Formula search menu. onCreateView inflates three rows, sets their translated labels and wires
 * each row to open QueryOemActivity with its own FormulaType code and English title. A receiver
 * for the menu refresh broadcast re-applies the same translated labels whenever that broadcast
 * arrives. The receiver is registered in onCreateView and unregistered in onDestroyView, so it
 * exists only while the view does.
 */
package com.sydara.autopaint.phone.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydara.autopaint.phone.activity.QueryOemActivity;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;

public class FormulaCheckFragment extends BaseFragment implements View.OnClickListener{
    private MsgReceiver msgReceiver;
    private TextView tvOemQuery,tvStandardQuery,tvCarQuery;
    public static FormulaCheckFragment newInstance(String message) {
        FormulaCheckFragment fragment = new FormulaCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", message);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_formula_content, container, false);
        getArguments();
        tvOemQuery= (TextView) view.findViewById(R.id.tv_oem_query_click);
        tvStandardQuery= (TextView) view.findViewById(R.id.tv_standard_query_click);
        tvCarQuery= (TextView) view.findViewById(R.id.tv_car_query_click);
        // The same three label lookups are repeated in MsgReceiver, so a change to a key or
        // fallback text has to be made in both places.
        tvOemQuery.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_oem_search", "OEM query"));
        tvStandardQuery.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_standard_search", "Standard search"));
        tvCarQuery.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_fleet_search", "Fleet query"));
        tvOemQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), QueryOemActivity.class);
                // FormulaType codes are "1" for OEM, "3" for standard and "2" for fleet. Each row
                // sends its own code and an English title_text to the same activity.
                intent.putExtra("FormulaType","1");
                intent.putExtra("title_text","OEM Query");
                startActivity(intent);
                // Passing 0, 0 turns off the enter and exit animations for the switch.
                getActivity().overridePendingTransition(0, 0);
            }
        });
        tvStandardQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), QueryOemActivity.class);
                intent.putExtra("FormulaType","3");
                intent.putExtra("title_text","Standard Query");
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });
        tvCarQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), QueryOemActivity.class);
                intent.putExtra("FormulaType","2");
                intent.putExtra("title_text","Fleet Query");
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });
        // The receiver is registered on the activity in onCreateView and removed in onDestroyView,
        // so each view has one receiver.
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sydara.menu.refresh.RECEIVER");
        getActivity().registerReceiver(msgReceiver, intentFilter);
        return view;
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Has to pair with the registration in onCreateView, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(msgReceiver);
    }

    /**
     * A receiver registered this way runs on the main thread, so it can set the TextViews
     * directly. The rows are non-null because the receiver is registered only while the view
     * exists.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            tvOemQuery.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_oem_search", "OEM query"));
            tvStandardQuery.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_standard_search", "Standard search"));
            tvCarQuery.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_fleet_search", "Fleet query"));
        }
    }
}
