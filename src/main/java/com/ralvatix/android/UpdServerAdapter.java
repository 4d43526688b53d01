/*
 * Turns a list of UpdServerData into rows built from the layout passed as resource. Each row's
 * R.id.myimg image shows the item's drawable id, and its R.id.mytxt text shows the item's name.
 */
package com.ralvatix.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class UpdServerAdapter extends ArrayAdapter<UpdServerData> {
    Context mContext;
    int mResourece;
    public UpdServerAdapter(@NonNull Context context, int resource, @NonNull ArrayList<UpdServerData> objects) {
        super(context, resource, objects);
        mContext = context;
        mResourece = resource;
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        convertView = inflater.inflate(mResourece, parent, false);

        // The inflated layout must contain views with the ids myimg and mytxt.
        ImageView _img = convertView.findViewById(R.id.myimg);
        TextView _txt = convertView.findViewById(R.id.mytxt);
        _img.setImageResource(getItem(position).getImage());
        _txt.setText(getItem(position).getName());
        return convertView;
    }
}
