/*
 * Edits the body text of a mail sample. Any stored content and a list of insertable tags are read
 * from the shared DataManager. The text is shown in an EditText with a live counter out of 1000
 * characters, and one clickable row is built per tag to insert that tag at the cursor. On confirm,
 * non-empty text is written back under the same content key and the page goes back.
 */
package tw.com.ralderio.onehr1.view.member.noticesample;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lorderel.CustomLib.framework.DataManager;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;

public class EditSampleContentFragment extends AppBaseFragment {

    private View view;
    private EditText noticeContent;
    private TextView contentCount;
    private LinearLayout listHintSample;
    /**
     * Starts as an empty string so the isEmpty checks work when nothing is stored.
     */
    private String content = "";
    private ArrayList<String> insertTaglist = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_noticesample_content, container, false);
        // The stored values must be loaded before initView runs, because initView builds one row
        // per entry in insertTaglist. If a key holds null, the defaults stay in place.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.MAILSAMPLE_CONTENT) != null) {
            content = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.MAILSAMPLE_CONTENT);
        }
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.MAILSAMPLE_INSERTTAG) != null) {
            insertTaglist.addAll((ArrayList<String>) DataManager.getInstance(getContext()).getData(DataManagerKey.MAILSAMPLE_INSERTTAG));
        }
        initView();
        // Runs after initView so the text watcher is already attached and the counter shows, for
        // example, "120/1000" for stored 120-character content. With empty content the counter
        // keeps its layout default.
        if (!content.isEmpty()) {
            noticeContent.setText(content);
        }
        return view;
    }

    private void initView() {
        noticeContent = view.findViewById(R.id.et_content_sample);
        noticeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                contentCount.setText(s.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // contentCount is looked up after the watcher is attached but before any text is set, so
        // the first watcher call always finds it assigned.
        contentCount = view.findViewById(R.id.content_count);
        listHintSample = view.findViewById(R.id.list_hint_sample);
        for (int i = 0; i < insertTaglist.size(); i++) {
            final String tag = insertTaglist.get(i);
            // The prefix 【套用 and the closing 】 are stripped only for the row title. The full tag
            // string is what gets inserted.
            String title = insertTaglist.get(i).replace("【套用", "").replace("】", "");
            ItemInsertContent newItemInsertContent = new ItemInsertContent(getContext());
            newItemInsertContent.setItemTtitle(title);
            newItemInsertContent.setOnClickListener((View v) -> {
                // The length is checked before insertion only, so text of 999 characters still
                // accepts a whole tag, and the result is then cut back below.
                if (noticeContent.getText().length() < 1000) {  //如果字數還沒到1000字才繼續動作

                    StringBuilder stringBuilder = new StringBuilder();  //新增一個 stringBuilder
                    stringBuilder.append(noticeContent.getText().toString());   //先把筆記的文字接進buidler
                    int currentLocation = noticeContent.getSelectionStart();    //獲取游標位置
                    stringBuilder.insert(currentLocation, tag); //在buidler中指定的位置插入文字
                    Editable insertAfterText = noticeContent.getText(); // 獲取筆記的 editable
                    insertAfterText.clear();    //清除筆記文字
                    // For example, with 995 characters, the cursor at 990 and an 8-character tag,
                    // the builder holds 1003 characters and only the first 1000 are kept.
                    if (stringBuilder.length() > 1000) {
                        insertAfterText.append(stringBuilder.substring(0, 1000));
                    } else {
                        insertAfterText.append(stringBuilder.toString());   //把buidler的文字貼進筆記中
                    }
                    // In that example 990 + 8 = 998 fits, so the cursor lands after the tag. With
                    // the cursor at 995 the sum is 1003, so the cursor moves to the end of the
                    // truncated text.
                    if ((currentLocation + tag.length()) <= 1000) {
                        noticeContent.setSelection(currentLocation + tag.length()); //把游標位置加上剛執行插入的文字長度
                    } else {
                        noticeContent.setSelection(noticeContent.length());
                    }
                }

            });

            listHintSample.addView(newItemInsertContent);
        }
    }

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // Only the confirm item is handled here, and false is returned for anything else.
            // Empty text shows a tip and stays on the page without saving.
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                if (!noticeContent.getText().toString()
                        .isEmpty()) {
                    content = noticeContent.getText().toString();
                    DataManager.getInstance(getContext()).setData(DataManagerKey.MAILSAMPLE_CONTENT, content);
                    gotoBack();
                } else {
                    showTipDialog(getActivity().getString(R.string.please_import_mailcontent_thousand));
                }
                return true;
            }
            return false;
        }

    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with the view lifecycle owner, so the menu is tied to this fragment's view
        // rather than the fragment instance.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.mailcontent));
        setActionBarBackIcon(false);
    }
}
