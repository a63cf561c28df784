/*
 * Shows a list of COMMUNICATION_TYPE values as tappable tiles, each with an icon and a label that
 * two parallel switch lookups resolve from the type. A tap sends the tile's type to a
 * CommunicationItemClickListener. That type is read from the list at the holder's adapter position
 * at the moment of the tap. When the RecyclerView uses a FlexboxLayoutManager, every tile is set
 * to grow so the tiles in a row share its spare width.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.CommunicationItemClickListener;
import tw.com.ralderio.onehr1.interaction.CommunicationItemClickListener.COMMUNICATION_TYPE;

public class ResumeDetailRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<COMMUNICATION_TYPE> communicationTypeList;
    private CommunicationItemClickListener listener;

    public ResumeDetailRecyclerViewAdapter(List<COMMUNICATION_TYPE> communicationTypeList, Context context, CommunicationItemClickListener listener) {
        this.communicationTypeList = communicationTypeList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public CommunicationViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's stored context, not from the parent view's.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        return new CommunicationViewHolder(inflater.inflate(R.layout.resume_detail_adapter_item, parent, false));
    }

    /**
     * Maps each of the five handled types to its icon drawable and returns -1 for any other type.
     * Keep its cases in step with getTextResId when adding a type.
     */
    private int getImageResId(COMMUNICATION_TYPE type) {
        switch (type) {
        case INTERNET_PHONE: {
            return R.drawable.c_internet_phone;
        }
        case INTERNET_VIDEO_PHONE: {
            return R.drawable.c_internet_camera;
        }
        case INTERNET_MESSAGE: {
            return R.drawable.c_message;
        }
        case CELL_PHONE: {
            return R.drawable.c_cell_phone;
        }
        case HOME_PHONE: {
            return R.drawable.c_home_phone;
        }
        }
        return -1;
    }

    /**
     * Covers the same five cases as getImageResId, but for the label string, and returns -1 for
     * any other type.
     */
    private int getTextResId(COMMUNICATION_TYPE type) {
        switch (type) {
        case INTERNET_PHONE: {
            return R.string.communication_internet_phone;
        }
        case INTERNET_VIDEO_PHONE: {
            return R.string.communication_internet_camera;
        }
        case INTERNET_MESSAGE: {
            return R.string.communication_internet_message;
        }
        case CELL_PHONE: {
            return R.string.communication_cell_phone;
        }
        case HOME_PHONE: {
            return R.string.communication_home_phone;
        }
        }
        return -1;
    }

    public List<COMMUNICATION_TYPE> getCommunicationTypeList() {
        return communicationTypeList;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no tiles are shown.
        if (communicationTypeList == null){
            return 0;
        }
        return communicationTypeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        COMMUNICATION_TYPE type = getCommunicationTypeList().get(position);

        // A null entry leaves the holder untouched, so a recycled holder keeps the icon and text
        // from its previous bind.
        if (type == null){
            return;
        }

        CommunicationViewHolder viewHolder = (CommunicationViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // Only Flexbox layout params carry flex settings, so with any other layout manager the
        // params are left as they are. A grow factor of 1 on every tile splits a row's extra width
        // equally among them.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams){
            ((FlexboxLayoutManager.LayoutParams)layoutParams).setFlexGrow(1f);
        }

        viewHolder.imageView.setImageResource(getImageResId(type));
        viewHolder.textView.setText(getContext().getString(getTextResId(type)));
    }

    public class CommunicationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView imageView;
        TextView textView;

        CommunicationViewHolder(View view) {
            super(view);
            // The holder itself handles clicks anywhere on the tile.
            view.setOnClickListener(this);

            imageView = (ImageView) view.findViewById(R.id.resumeDetailAdapterItem_imageView);
            textView = (TextView) view.findViewById(R.id.resumeDetailAdapterItem_textView);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read when the tap happens, so the reported type matches the
            // list as it is at that moment.
            COMMUNICATION_TYPE type = getCommunicationTypeList().get(getAdapterPosition());
            listener.onCommunicationItemClick(type);
        }
    }

}
