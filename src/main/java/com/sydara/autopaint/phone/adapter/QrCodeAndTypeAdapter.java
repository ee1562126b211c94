/*
 * Shows a list of QR code entries, each row with its type and its code text. getView inflates a
 * row only when none is recycled, caches its two text views in a ViewHolder tag and fills them by
 * index from qrCodeItems; setData swaps in a new list and refreshes.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.phone.model.QRCodeTypeAndQRCodeBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

/**
 * Two-column list of QR code type and QR code. getItem and getItemId carry no data, and getView
 * reads qrCodeItems directly.
 */
public class QrCodeAndTypeAdapter  extends BaseAdapter {


    private List<QRCodeTypeAndQRCodeBean> qrCodeItems;
    private Context context;



    public QrCodeAndTypeAdapter(List<QRCodeTypeAndQRCodeBean> qrCodeItems, Context context) {
        this.qrCodeItems = qrCodeItems;
        this.context = context;
    }

    @Override
    public int getCount() {

        // A null list yields zero rows, so after setData(null) getView is asked for no row.
        if (qrCodeItems == null) {
            return 0;
        }
        return qrCodeItems.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;

        if (view == null) {

            viewHolder = new ViewHolder();

            // View.inflate with a null root, followed by AutoUtils.auto, runs only for new rows;
            // recycled rows skip both and reuse the cached holder.
            view = View.inflate(this.context, R.layout.item_qrcodeandtype, null);
            AutoUtils.auto(view);

            viewHolder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            viewHolder.tv_code = (TextView) view.findViewById(R.id.tv_code);


            view.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) view.getTag();
        }


        // The two public fields of the bean at index i are read directly on each bind.
        viewHolder.tv_type.setText(qrCodeItems.get(i).QRCodeType);
        viewHolder.tv_code.setText(qrCodeItems.get(i).QRCode );



        return view;
    }

    /**
     * Stores the given list reference as the new source, then triggers a redraw of the rows.
     */
    public void setData(List<QRCodeTypeAndQRCodeBean> data) {
        this.qrCodeItems = data;
        notifyDataSetChanged();
    }


    private class ViewHolder {
        TextView tv_type;
        TextView tv_code;


    }

}
