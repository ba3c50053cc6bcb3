/*
 * Lists connected Wi-Fi devices, one row per entry, showing each device's IP and manufacturer
 * text. The adapter keeps the given list by reference, so changes to it appear once the caller
 * notifies the adapter. A null list shows no rows.
 */
package com.dormelin.go2.mvp.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gold.wifi.R;
import com.dormelin.go2.wifi.WifiDeviceInfo;

import java.util.List;

public class ConnectedDeviceAdapter extends RecyclerView.Adapter<ConnectedDeviceAdapter.ConnectedDeviceViewHolder> {
    public List<WifiDeviceInfo> devices;

    public ConnectedDeviceAdapter(List<WifiDeviceInfo> devices) {
        this.devices = devices;
    }

    @Override
    public void onBindViewHolder(@NonNull ConnectedDeviceViewHolder holder, int position) {
        // bindDevice overwrites both texts, so a recycled row keeps nothing from its previous
        // device.
        holder.bindDevice(devices.get(position));
    }

    @Override
    public int getItemCount() {
        if (devices == null) {
            return 0;
        }
        return devices.size();
    }

    @NonNull
    @Override
    public ConnectedDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.e4, parent, false);
        return new ConnectedDeviceViewHolder(itemView);
    }

    public class ConnectedDeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvIpAddress;
        public TextView mIvIcon;

        public ConnectedDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * mIvIcon holds text rather than an image: the manufacturer string of the device, shown
         * beside its ip field.
         */
        public void bindDevice(WifiDeviceInfo device) {
            mTvIpAddress.setText(device.ip);
            mIvIcon.setText(device.getManufacture());
        }
    }
}
