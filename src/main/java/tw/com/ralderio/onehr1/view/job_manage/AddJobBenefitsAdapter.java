/*
 * Backs a RecyclerView of editable benefit texts. Each row binds an EditText to one entry of
 * texts, the list passed in by the caller and modified in place. One shared TextWatcher is
 * attached only to the row that has focus, and pos records that row. Each keystroke writes into
 * texts and goes to the callback. Delete buttons remove entries and report the index, and row 0
 * never shows one.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.callback.AddJobBenefitsCallback;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class AddJobBenefitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private AddJobBenefitsCallback addJobTypeCallback;
    private ArrayList<String> texts = new ArrayList<>();
    /**
     * Index of the row whose EditText has focus, and the index the shared textWatcher writes to.
     */
    private int pos = 0;
    private int mnd = 0;
    protected OnItemClickListener mItemClickListener;

    public AddJobBenefitsAdapter(Context context, ArrayList<String> texts, int mnd, AddJobBenefitsCallback addJobTypeCallback) {

        this.mContext = context;
        this.addJobTypeCallback = addJobTypeCallback;
        this.texts = texts;
        this.mnd = mnd;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;

        String text = texts.get(position);

        // Row 0 hides its delete button, so that button can never remove the first entry.
        if(position == 0){
            myHolder.delete.setVisibility(View.GONE);
        }else {
            myHolder.delete.setVisibility(View.VISIBLE);
        }

        myHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. notifyDataSetChanged then rebinds every
                // row, so the later rows get new positions; after deleting row 2 of 4, the old row
                // 3 is bound as 2.
                texts.remove(position);

                addJobTypeCallback.AddJobBenefitsDelete(position);
                notifyDataSetChanged();
            }
        });

        // Detaches the watcher before setText, so that binding a recycled row does not write its
        // text into texts at pos or fire the callback.
        myHolder.etjobbenefits1.removeTextChangedListener(textWatcher);
        myHolder.etjobbenefits1.setText(text);
        // A recycled row that keeps focus through rebinding would get no focus change event, so
        // the watcher and pos are set here.
        if (myHolder.etjobbenefits1.hasFocus()) {
            pos = position;
            myHolder.etjobbenefits1.addTextChangedListener(textWatcher);
        }
        // On focus gain the row takes over pos and the watcher; on loss it drops the watcher, so
        // at most one focused row feeds the watcher.
        myHolder.etjobbenefits1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    pos = position;
                    myHolder.etjobbenefits1.addTextChangedListener(textWatcher);
                } else{
                    myHolder.etjobbenefits1.removeTextChangedListener(textWatcher);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_addjobbenefits, parent, false);
        return new MyHolder(v);
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        private EditText etjobbenefits1;
        private TextView tvjobbenefits;
        private ImageView delete;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            etjobbenefits1 = itemView.findViewById(R.id.et_jobbenefits1);
            tvjobbenefits = itemView.findViewById(R.id.tv_addjobbenefits);
            delete = itemView.findViewById(R.id.imageview_delete);
        }
    }

    /**
     * Shared by every row and only attached to the focused row; it sends the whole current string
     * on each change.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (texts.get(pos) != null){
                texts.set(pos, s.toString());
                addJobTypeCallback.onBenefitsTextChanged(pos, s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
