/*
 * Implements a search-as-you-type picker. Each edit of et_search posts a form request to
 * oemItemQueryUrl, and the main-thread handler fills the list from the parsed result. Tapping a
 * row copies its description into the search box without starting a new search. The right-hand
 * text button then posts the chosen row to oemSelectSingle and closes the screen on HTTP 200.
 * OkHttp callbacks run off the main thread, so they only post messages. Handler case 4 updates the
 * list, case 5 fills the search box, and querySeq lets case 4 drop results from searches that are
 * no longer the latest.
 */
package com.sydara.autopaint.phone.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.http.CommonOkHttpClient;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.IdeaApiService;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class QueryPageActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static String TAG = "sydara";

    private FrameLayout fl_back_click;
    private TextView tv_right_text;
    private EditText et_search;
    private TextView tv_empty;
    private ListView listview_query_result;
    private QueryResultAdapter queryResultAdapter;

    private OkHttpClient client = CommonOkHttpClient.mOkHttpClient;
    private QueryResultBean queryResultBean = null;
    private String ItemKey = "";
    private String LikeKey="";

    /**
     * Set by onItemClick so that the setText done in handler case 5 does not trigger another
     * search. afterTextChanged clears it when that text change arrives.
     */
    private Boolean isItemClick = false;
    /**
     * Defaults to 0, so pressing the right-hand text before tapping any row selects the first row
     * of the current results, if there is one.
     */
    private int clickPosition = 0;
    /**
     * Incremented on the main thread for every search. The value is carried in arg1 of the result
     * message and compared in handler case 4.
     */
    private int querySeq = 0;

    private int FormulaType = 2;
    private String UserId = "0";
    private String Mode = "android";
    private String RelationId = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_page);

        initView();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        ItemKey = getIntent().getStringExtra("ItemKey");

        // Chooses the form field that carries the typed keyword. For example, ItemKey "year" sends
        // the keyword as "Year", and an unrecognised key such as "brand" is used unchanged as its
        // own field name.
        if(ItemKey!=null){

            if(ItemKey.equals("innercolor")){
                LikeKey="InnerColorCode";
            }else if(ItemKey.equals("year")){
                LikeKey="Year";
            }
            else if(ItemKey.equals("colordescribe")){
                LikeKey="ColorDesc";
            }
            else if(ItemKey.equals("standardcode")){
                LikeKey="StandardCode";
            }else{
                LikeKey=ItemKey;
            }
        }


        fl_back_click = (FrameLayout) findViewById(R.id.fl_back_click);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        listview_query_result = (ListView) findViewById(R.id.listview_query_result);
        queryResultAdapter = new QueryResultAdapter(this);
        listview_query_result.setAdapter(queryResultAdapter);
        listview_query_result.setOnItemClickListener(this);

        tv_right_text = (TextView) findViewById(R.id.tv_right_text);

        tv_right_text.setOnClickListener(this);
        fl_back_click.setOnClickListener(this);

        //监听EditText
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text change caused by a row tap consumes the flag and sends no request.
                // Every other change, including deleting text down to an empty box, sends a
                // search.
                if (isItemClick) {
                    isItemClick = false;
                } else {
                    getQueryItemData(s.toString());
                }
            }
        });


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        isItemClick = true;
        clickPosition = position;
        // Copying the description is queued through the handler, so it runs in a later main-thread
        // message after the flag and position have been recorded.
        handler.obtainMessage(5, position).sendToTarget();
    }

    /**
     * Each text change sends its own request. Only the response to the latest request is shown.
     */
    protected void getQueryItemData(String keyword) {

        FormBody.Builder formBuilder = new FormBody.Builder();

        // The typed keyword travels under the field chosen from ItemKey in initView, next to the
        // fixed user, mode, formula-type and relation values.
        formBuilder.add("UserId", UserId)
                .add("Mode", Mode)
                .add("FormulaType", "" + FormulaType)
                .add("RelationsId", "" + RelationId)
                .add("ItemKey", ItemKey)
                .add(LikeKey, keyword);

        Request request = new Request.Builder()
                .url(IdeaApiService.oemItemQueryUrl)
                .post(formBuilder.build())
                .build();

        // Example: typing "a" and then "ab" sends requests with seq 1 and 2. If the reply for seq
        // 1 arrives last, its arg1 of 1 no longer equals querySeq (2), and handler case 4 ignores
        // it.
        final int seq = ++querySeq;
        client.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        handler.obtainMessage(3, e.toString()).sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // Only HTTP 200 bodies are parsed. Any other status closes the body and
                        // posts the code under message 2.
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Gson gson = new Gson();
                            // Parsed here and handed to the handler, which assigns the field on the
                            // main thread.
                            QueryResultBean bean = gson.fromJson(result, QueryResultBean.class);

                            Log.d(TAG, result);

                            handler.obtainMessage(4, seq, 0, bean).sendToTarget();

                        } else {
                            response.body().close();
                            handler.obtainMessage(2, response.code()).sendToTarget();
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back_click:
                finish();
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                break;
            case R.id.tv_right_text:
                selectItemQuery(clickPosition);
                break;
        }
    }

    public void selectItemQuery(int clkPosition) {

        FormBody body = null;

        // Returns when no result has arrived yet or when the position is past the end of the
        // current list. After a search with no matches, size 0 makes every position return here.
        if (queryResultBean == null || clkPosition >= queryResultBean.getData().size()) {
            return;
        }

        // Only the three recognised item keys build a request. innercolor and colordescribe send
        // the row's description plus its id, and year sends the description only.
        if (ItemKey != null && ItemKey.equals("innercolor")) {

            body = new FormBody.Builder().add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("FormulaType", "" + FormulaType)
                    .add("RelationsId", RelationId)
                    .add("ItemKey", ItemKey)
                    .add("InnerColorCode", queryResultBean.getData().get(clkPosition).getDescribes())
                    .add("InnerColorId", ""+queryResultBean.getData().get(clkPosition).getId())
                    .build();


        } else if (ItemKey != null && ItemKey.equals("year")) {
            body = new FormBody.Builder().add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("FormulaType", "" + FormulaType)
                    .add("RelationsId", RelationId)
                    .add("ItemKey", ItemKey)
                    .add("Year", queryResultBean.getData().get(clkPosition).getDescribes())
                    .build();

        } else if (ItemKey != null && ItemKey.equals("colordescribe")) {
            body = new FormBody.Builder().add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("FormulaType", "" + FormulaType)
                    .add("RelationsId", RelationId)
                    .add("ItemKey", ItemKey)
                    .add("ColorDesc", queryResultBean.getData().get(clkPosition).getDescribes())
                    .add("ColorDescId",""+queryResultBean.getData().get(clkPosition).getId())
                    .build();

        }


        // Any other ItemKey, or a null one, leaves the body unset and ends without a request.
        if (body == null) {
            return;
        }

        Request request = new Request.Builder()
                .url(IdeaApiService.oemSelectSingle)
                .post(body)
                .build();
        client
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        handler.obtainMessage(3, e.toString()).sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.d(TAG, result);

                            // The screen closes only after the server accepts the selection with
                            // HTTP 200.
                            finish();
                        } else {
                            response.body().close();
                            handler.obtainMessage(2, response.code()).sendToTarget();
                        }
                    }
                });
    }

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and every message is handled there. Only the codes 4 and 5 have cases, and any other
     * code passes through the switch with no effect.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    // Drops the result of any search that was overtaken by a newer one.
                    if (msg.arg1 != querySeq) {
                        break;
                    }
                    queryResultBean = (QueryResultBean) msg.obj;
                    // A null or empty result shows the empty-state text and hides the list. The
                    // field still takes the new result, so older rows can no longer be selected.
                    if (queryResultBean == null || queryResultBean.getData().size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                        listview_query_result.setVisibility(View.GONE);

                        tv_right_text.setClickable(true);

                    } else {
                        tv_empty.setVisibility(View.GONE);
                        listview_query_result.setVisibility(View.VISIBLE);

                        tv_right_text.setClickable(true);
                        queryResultAdapter.clearList();
                        queryResultAdapter.setList(queryResultBean.getData());
                        queryResultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                    if (queryResultBean != null && queryResultBean.getData().size() != 0) {
                        // This local comes from the message and shadows the field of the same
                        // name.
                        int clickPosition = (int) msg.obj;

                        // This setText fires afterTextChanged, which sees isItemClick true and
                        // only resets it.
                        et_search.setText(queryResultBean.getData().get(clickPosition).getDescribes());
                    } else {
                        // No text is set, so no text change will come to clear the flag; it is
                        // cleared here so the next edit still searches.
                        isItemClick = false;
                    }
                    break;
            }
        }
    };


}
