/*
 * Shows the signed-in user's messages as a paged list that is fetched by posting form requests
 * over OkHttp. The user can filter by a date range or a message type, pull down to reload, pull up
 * for the next page, open a message's detail, or delete one message after confirming. Network
 * callbacks run off the UI thread and report back through `handler`, either as numbered messages
 * (4 page received, 9 first page empty, 2 failure) or as posted runnables. On the UI thread the
 * handler updates the adapter and `TotalMessageDataBean`. `PageIndex`, `TotalPage` and
 * `isLoadMore` carry the paging state between `onRefresh`, `onLoadMore`, the request builder and
 * the handler, so callers set `PageIndex` before each fetch.
 */
package com.sydara.autopaint.phone.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.adapter.MessageListAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.MessageListBean;
import com.sydara.autopaint.phone.model.PriceSearchBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.DatePickInput;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 消息列表查询
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, MessageListAdapter.OnMsgDeleteListener, XListView.IXListViewListener {
    private static String TAG = "MessageListActivity";
    private int[] selected;
    private RelativeLayout rl_content_main;
    private Dialog messageTypeDialog, dateDialog,deleteMsgDialog;
    private PriceSearchBean priceSearchBean;
    private DatePickInput tv_start_time, tv_end_time;
    private String MessageType = "0";
    /**
     * Both are read again from the date inputs on every search and every fetch, and are sent as
     * entered; an empty field sends an empty string.
     */
    private String StartTime = "", EndTime = "";
    private FrameLayout fl_start_time_click, fl_end_time_click;
    private TextView tv_message_query_type, tv_query_reset, tv_query_search, tv_empty, tv_commit, tv_cancle;
    private TextView tv_fy_delete_comtent_title,tv_fy_delete_comtent_des;
    private EditText et_colorant_code;
    private List<PriceSearchBean.DataBean> priceDataBean = null, TotalPriceDataBean = null;
    private ListView mContentListView;
    /**
     * `messageDataBean` holds only the last page parsed by the network callback.
     * `TotalMessageDataBean` collects every row shown, in adapter order, so a clicked or deleted
     * position can be looked up in it directly.
     */
    private List<MessageListBean.DataBean> messageDataBean = null, TotalMessageDataBean = new ArrayList<>();
    private XListView listview_message;
    private ImageView iv_empty;
    private ImageView iv_back_home;
    private MessageListBean messageListBean;
    /**
     * `PageIndex` is 1-based and is the page sent with the next request. `TotalPage` is recomputed
     * from the server's total count on each page received. For example, a total of 120 with 50 per
     * page gives 3 pages.
     */
    private int PageIndex = 1, PageSize = 50, TotalPage = 1;
    /**
     * True while a next-page request is pending. It stops `onLoadMore` from starting a second one
     * and tells the handler to append the rows rather than replace them.
     */
    private Boolean isLoadMore = false;
    private boolean mShow = true;
    private ObjectAnimator animator;
    private float mFirstY;
    private float mCurrentY;
    private LinearLayout ll_content;
    private LinearLayout ll_content_noscroll;
    private RelativeLayout mDialogContent;
    private boolean isFirstScroll;
    private int oldIndex;
    private Boolean isEditCommitSuccess = false;
    private List<String> MessageTypeArray = new ArrayList<>();
    private MessageListAdapter messageListAdapter;
    private int currBrandPosition = 0;
    private String UserName, Password;
    private ShowTextListviewAdapter mTextListviewAdapter;

    private int selected_num;

    private int status;
    private int newIndex;
    private int minInstance;
    private LinearLayout mPickerContent;

    /**
     * Built in a field initializer, so it runs on the thread that creates the activity, and it
     * receives results posted from the OkHttp callback threads. Every view and adapter change
     * caused by the network therefore happens in these cases or in posted runnables.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 8:
                    DialogLoadingUtils.closeDialog();
                    break;
                // Sent by `onItemClick` with the clicked position as payload; it only closes the
                // loading dialog and shows the submit-failed toast.
                case 5:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                    break;
                case 6:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    break;
                case 7: //关闭删除消息对话框
                    deleteMsgDialog.dismiss();
                    break;
                // Sent only when page 1 comes back with no rows; the accumulated rows are dropped
                // and the list is swapped for the empty label.
                case 9: //查询无数据
                    DialogLoadingUtils.closeDialog();
                    TotalMessageDataBean.clear();
                    tv_empty.setVisibility(View.VISIBLE);
                    listview_message.setVisibility(View.GONE);
                    break;

                case 3:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    break;
                case 2: //获取数据失败
                    DialogLoadingUtils.closeDialog();
                    if (isLoadMore) { // the next page failed: the rows stay, and the next pull asks for it again
                        isLoadMore = false;
                        PageIndex -= 1;
                        break;
                    }
                    // On a first-page failure nothing valid is left to show, so the adapter is
                    // emptied before the empty label replaces the list.
                    messageListAdapter.clearList();
                    messageListAdapter.notifyDataSetChanged();
                    tv_empty.setVisibility(View.VISIBLE);
                    listview_message.setVisibility(View.GONE);
                    break;
                case 4: //获取数据成功
                    DialogLoadingUtils.closeDialog();
                    tv_empty.setVisibility(View.GONE);
                    listview_message.setVisibility(View.VISIBLE);
                    // Append path for a next page: the new rows go after the existing ones in both
                    // the adapter and `TotalMessageDataBean`, which keeps their positions aligned.
                    if (isLoadMore) {
                        isLoadMore = false;
                        messageListAdapter.addList(messageListBean.getData());
                        messageListAdapter.notifyDataSetChanged();
                        TotalMessageDataBean.addAll(messageDataBean);
                        // Ceiling division of the total count by the page size. A total of 100
                        // gives 100 % 50 == 0, so 2 pages; a total of 101 gives 2 + 1 = 3 pages.
                        TotalPage = messageListBean.getTotalCount() % PageSize == 0 ? messageListBean.getTotalCount() / PageSize : messageListBean.getTotalCount() / PageSize + 1;
                        // Pull-up stays enabled whenever there is more than one page in total,
                        // even on the last one; `onLoadMore` then sees `PageIndex` past
                        // `TotalPage` and turns it off.
                        if (TotalPage > 1) {
                            listview_message.setPullLoadEnable(true);
                        } else {
                            listview_message.setPullLoadEnable(false);
                        }
                    } else {
                        // Replace path for page 1 (first load, refresh, search or type change):
                        // the accumulated rows are rebuilt from this page alone.
                        TotalMessageDataBean.clear();
                        TotalMessageDataBean.addAll(messageDataBean);
                        if (TotalMessageDataBean != null && TotalMessageDataBean.size() > 0) {
                            messageListAdapter.clearList();
                            messageListAdapter.setList(TotalMessageDataBean);
                            messageListAdapter.notifyDataSetChanged();
                            TotalPage = messageListBean.getTotalCount() % PageSize == 0 ? messageListBean.getTotalCount() / PageSize : messageListBean.getTotalCount() / PageSize + 1;
                            if (TotalPage > 1) {
                                listview_message.setPullLoadEnable(true);
                            } else {
                                listview_message.setPullLoadEnable(false);
                            }
                        } else {
                            // A successful response with no rows shows the empty label rather than
                            // an empty list.
                            tv_empty.setVisibility(View.VISIBLE);
                            listview_message.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };

    private Map<Integer, Boolean> isCheckMaps = new HashMap<Integer, Boolean>();
    private List<Integer> checkMapKeysIntegers = new ArrayList<Integer>();

    /**
     * The saved login name and password are read before the first fetch because
     * `getMessageListData` sends them with every list request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        initLanguage();
        //初始化参数
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        initView();
        // Only exceptions thrown while the first request is being built or queued land here; the
        // response itself arrives later through the handler.
        try {
            getMessageListData();
        } catch (Exception ex) {
            DialogLoadingUtils.closeDialog();
            // `ll_content` is looked up only on this path. This failure view hides the whole
            // content area rather than only the list.
            iv_empty = (ImageView) findViewById(R.id.iv_empty);
            ll_content = (LinearLayout) findViewById(R.id.ll_content);
            iv_empty.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
            return;
        }
    }

    /**
     * Binds the views, sends their clicks to `onClick`, fills the two type labels, sets the date
     * hints and the pull modes, and attaches the adapter and the row click listener before any
     * data arrives.
     */
    private void initView() {
        // The translucent navigation flag exists only from KitKat on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        // This label is replaced further down by the no-query-result text, which is what the empty
        // view finally shows.
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_no_data", "No data for now"));

        iv_empty = (ImageView) findViewById(R.id.iv_empty);
        ll_content_noscroll = (LinearLayout) findViewById(R.id.ll_content_noscroll);
        fl_start_time_click = (FrameLayout) findViewById(R.id.fl_start_time_click);
        fl_end_time_click = (FrameLayout) findViewById(R.id.fl_end_time_click);
        tv_start_time = (DatePickInput) findViewById(R.id.tv_start_time);
        tv_end_time = (DatePickInput) findViewById(R.id.tv_end_time);
        tv_message_query_type = (TextView) findViewById(R.id.tv_message_query_type);
        tv_query_reset = (TextView) findViewById(R.id.tv_query_reset);
        tv_query_search = (TextView) findViewById(R.id.tv_query_search);
        iv_back_home = (ImageView) findViewById(R.id.iv_back_home);

        iv_back_home.setOnClickListener(this);
        fl_start_time_click.setOnClickListener(this);
        fl_end_time_click.setOnClickListener(this);
        tv_query_reset.setOnClickListener(this);
        tv_query_search.setOnClickListener(this);
        tv_message_query_type.setOnClickListener(this);

        // The order matters: the type dialog maps index 0 to type "0" and index 1 to type "1".
        MessageTypeArray.add(UICommUtility.getTranslateControlValue("MessageActivity", "Lbl_message_news", "News"));
        MessageTypeArray.add(UICommUtility.getTranslateControlValue("MainActivity", "Lbl_official_news", "Announcement"));
        tv_message_query_type.setText(UICommUtility.getTranslateControlValue("MessageActivity", "Lbl_message_news", "News"));

        listview_message = (XListView) findViewById(R.id.listview_message);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_no_result", "No Query result"));
        tv_start_time.setHint(UICommUtility.getTranslateControlValue("MessageActivity", "Lbl_message_start_time", "Start Time"));
        tv_end_time.setHint(UICommUtility.getTranslateControlValue("MessageActivity", "Lbl_message_end_time", "End Time"));
        tv_query_reset.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_reset", "Reast"));

        // Both pull directions start enabled; once the total count is known, the handler enables
        // or disables pull-up.
        listview_message.setPullRefreshEnable(true);
        listview_message.setPullLoadEnable(true);
        listview_message.setRefreshTime(getTime()); //设置刷新时间
        tv_start_time.setStartDate("2018-01-01");
        tv_end_time.setEndDate();

        listview_message.setXListViewListener(this);

        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("MessagePage", "Lbl_message_title", "Message"));  //设置标题
        setTitleBack(true, 0);

        //初始化listview和adapter
        messageListAdapter = new MessageListAdapter(this, messageDataBean);
        messageListAdapter.setOnMsgDeleteListener(this);
        listview_message.setAdapter(messageListAdapter);
        // The list positions are offset by one from the data, so list position 1 opens the first
        // element of `TotalMessageDataBean`.
        listview_message.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen is opened only while the network is reachable; the message id
                // and status go to it as strings.
                if (NetConn.isNetwork(mContext)) {
                    Intent intent = new Intent(MessageListActivity.this, MessageDetialActivity.class);
                    intent.putExtra("detial_message_id", "" + TotalMessageDataBean.get(position - 1).getId());
                    intent.putExtra("Status", "" + TotalMessageDataBean.get(position - 1).getStatus());
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    messageListAdapter.updateItem(position - 1, view);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                }
            }
        });


    }

    /**
     * Slides `ll_content_noscroll` vertically from wherever it is now. Status 0 returns it to
     * offset 0; any other status moves it up by its own height, for example to -120 for a
     * 120-pixel bar. A running animation is cancelled first so the two never fight.
     */
    private void barAnim(int status) {
        if (animator != null && animator.isRunning())
            animator.cancel();
        if (status == 0) {  //显示
            animator = ObjectAnimator.ofFloat(ll_content_noscroll, "translationY", ll_content_noscroll.getTranslationY(), 0);
        } else {  //隐藏
            animator = ObjectAnimator.ofFloat(ll_content_noscroll, "translationY", ll_content_noscroll.getTranslationY(), -ll_content_noscroll.getHeight());
        }
        animator.start();
    }

    /**
     * Behaves exactly like `barAnim` and shares the same `animator`, so starting either one
     * cancels a run of the other.
     */
    private void toolbarAnim(int status) {
        if (animator != null && animator.isRunning())
            animator.cancel();
        if (status == 0) {  //显示
            animator = ObjectAnimator.ofFloat(ll_content_noscroll, "translationY", ll_content_noscroll.getTranslationY(), 0);
        } else {  //隐藏
            animator = ObjectAnimator.ofFloat(ll_content_noscroll, "translationY", ll_content_noscroll.getTranslationY(), -ll_content_noscroll.getHeight());
        }
        animator.start();
    }


    /**
     * 更新item
     */
    private void updateItem(int position) {
        // 得到第一个可显示控件的位置，
        int visiblePosition = listview_message.getFirstVisiblePosition();
        // With the first visible position at 10, the last at 18 and position 12, the view at child
        // index 2 is rebound in place. Position 20 is skipped, because its view will be built
        // fresh when it scrolls in.
        int lastVisiblePosition = listview_message.getLastVisiblePosition();
        // 只有当要更新的view在可见的位置时才更新，不可见时，跳过不更新
        if (position >= visiblePosition && position <= lastVisiblePosition) {
            // 得到要更新的item的view
            View view = listview_message.getChildAt(position - visiblePosition);
            // 调用adapter更新界面
            messageListAdapter.getView(position, view, listview_message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the date range, shows the loading dialog and posts the credentials, the current page
     * and page size, and the dates to the list endpoint. `Mode`, `SID`, `ModeUniqueId`, `BaseUrl`
     * and `client` are not declared in this class, so they are inherited.
     */
    private void getMessageListData() {
        if (NetConn.isNetwork(mContext)) {//判断本地网络
            StartTime = tv_start_time.getText().toString().trim();    //开始查询时间
            EndTime = tv_end_time.getText().toString().trim();
            //初始化参数
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            // `PageIndex` is copied into the request here, so it must already be set to the wanted
            // page; the callback reads it again later to choose between replacing and appending.
            RequestBody requestBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("CurrentPage", "" + PageIndex)
                    .add("PageSize", "" + PageSize)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("StartTime", StartTime)
                    .add("EndTime", EndTime)
                    .build();
            final Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetMessagePreviewList)
                    .post(requestBody)
                    .build();
            Call call = client.newCall(request);
            // `enqueue` runs the request asynchronously, and its callbacks do not run on the UI
            // thread, which is why every UI effect goes through `handler`.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(2, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // Only HTTP 200 is parsed; any other status is sent to the handler as a
                    // failure with the status code as payload.
                    if (response.code() == 200) {
                        String body = response.body().string();
                        Gson gson = new Gson();
                        try {
                            // JSON that does not parse leaves `messageListBean` null, and the
                            // checks below then treat it the same as an empty result.
                            messageListBean = gson.fromJson(body, MessageListBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            messageListBean = null;
                        }
                        // On page 1 an empty or null result sends code 9. On a later page only a
                        // non-empty result sends a message, and an empty later page posts nothing.
                        if (PageIndex == 1) {
                            if (null != messageListBean && null != messageListBean.getData() && messageListBean.getData().size() > 0) {
                                messageDataBean = messageListBean.getData();
                                handler.obtainMessage(4, response.code()).sendToTarget();
                            } else {
                                handler.obtainMessage(9, response.code()).sendToTarget();
                            }
                        } else {
                            if (null != messageListBean && null != messageListBean.getData() && messageListBean.getData().size() > 0) {
                                messageDataBean = messageListBean.getData();
                                handler.obtainMessage(4, response.code()).sendToTarget();
                            }
                        }
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            //提示框加载失败
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    //消息类型选择弹出框
    public void showMessageTypeDialog() {
        // The dialog is built once and reused, but its list view, adapter and click listener are
        // attached again on every show.
        if (messageTypeDialog == null) {
            messageTypeDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }

        mContentListView = (ListView) messageTypeDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) messageTypeDialog.findViewById(R.id.dialog_list_view);

        mTextListviewAdapter = new ShowTextListviewAdapter(this, MessageTypeArray);
        mContentListView.setAdapter(mTextListviewAdapter);

        //位置添加监听器
        mContentListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                tv_message_query_type.setText(MessageTypeArray.get(position));
                if (position == 0) {
                    MessageType = "0";
                } else if (1 == position) {
                    MessageType = "1";
                }
                // Going back to page 1 makes the request ask for the first page and makes the
                // callback take the replace path, so the old type's rows are discarded.
                PageIndex = 1;
                if (messageDataBean != null) {
                    messageDataBean.clear();
                    messageListBean = null;
                    TotalMessageDataBean.clear();
                    getMessageListData();
                } else {
                    getMessageListData();
                }
                messageTypeDialog.dismiss();
            }
        });
        /**对话框大小屏幕适配**/
        ViewGroup.LayoutParams param = mDialogContent.getLayoutParams();
        // Sized from the screen dimensions. For example, a 1080 by 1920 screen gives an 864 by 768
        // dialog area.
        param.width = (int) (MyApplication.sScreenWidth * 0.8);
        param.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(param);
        messageTypeDialog.setCanceledOnTouchOutside(true);
        messageTypeDialog.show();
    }

    /**
     * The activity's own item listener only forwards the position to handler case 5.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handler.obtainMessage(5, position).sendToTarget();
    }

    /**
     * Reset clears the date inputs and returns to page 1 but starts no fetch; the next refresh or
     * search uses the cleared range. Search requires both dates and an ordered range before it
     * refetches from page 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_query_reset:
                tv_start_time.setText("");
                tv_end_time.setText("");
                tv_start_time.setHint(UICommUtility.getTranslateControlValue("MessageActivity", "Lbl_message_start_time", "Start Time"));
                tv_end_time.setHint(UICommUtility.getTranslateControlValue("MessageActivity", "Lbl_message_end_time", "End Time"));
                PageIndex = 1;
                messageListAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_query_search:
                StartTime = tv_start_time.getText().toString().trim();
                EndTime = tv_end_time.getText().toString().trim();
                if ("".equals(StartTime)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000010", "Please select a start date"));
                    return;
                }
                if ("".equals(EndTime)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000011", "Please select an end date"));
                    return;
                }
                // Removing the dashes turns a year-month-day value into one number, whose numeric
                // order matches calendar order when month and day have two digits.
                int start = Integer.parseInt(StartTime.replace("-", ""));
                int end = Integer.parseInt(EndTime.replace("-", ""));
                if (start > end) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000012", "Start date cannot be greater than the end date"));
                    return;
                }
                PageIndex = 1;
                try {
                    getMessageListData();
                } catch (Exception ex) {    //数据异常啦
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                    return;
                }
                break;
            case R.id.tv_message_query_type:
                showMessageTypeDialog();
                break;
        }
    }

    /**
     * Pull-up is turned off while the list reloads from page 1. The fetch is posted to the
     * handler, so it runs after the current gesture callback. `onLoad` then stops the header
     * indicator as soon as the request is queued, without waiting for the reply.
     */
    @Override
    public void onRefresh() {
        //初始化刷新参数
        if (TotalPage > 1) {
            listview_message.setPullLoadEnable(false);
        }
        PageIndex = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getMessageListData();
                onLoad();
            }
        }, 0);
    }

    /**
     * A repeat pull while a page is pending returns at once. Otherwise the page number moves
     * forward first. With `TotalPage` 3 and `PageIndex` 3, the new value 4 exceeds 3, so "No more"
     * is shown and pull-up is disabled. If the page exists, it is fetched and the footer indicator
     * is stopped after 1.5 seconds whatever the reply.
     */
    @Override
    public void onLoadMore() {
        if (isLoadMore) {
            return;
        }
        isLoadMore = true;
        PageIndex += 1;
        if (PageIndex > TotalPage) {
            //提示加载完了
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_no_more", "No more"));
                    listview_message.setPullLoadEnable(false);
                    isLoadMore = false;
                    onLoad();
                }
            });
        } else {
            getMessageListData();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoad();
                }
            }, 1500);
        }
    }

    /**
     * Stops both the header and footer indicators of the list, whichever one is active.
     */
    private void onLoad() {
        listview_message.stopRefresh();
        listview_message.stopLoadMore();
    }

    /**
     * Gives three views their labels from the "UpdateHistoryPage" translation group. It runs
     * before `initView`, which then sets the other labels itself.
     */
    private void initLanguage() {
        HashMap<Integer, String> mapids = new HashMap<Integer, String>();
        mapids.put(R.id.tv_fy_start_time, "Lbl_update_starttime");
        mapids.put(R.id.tv_fy_end_time, "Lbl_update_endtime");
        mapids.put(R.id.tv_query_search, "Lbl_update_search");
        UICommUtility.LanguageTranslateControls(this, "UpdateHistoryPage", mapids);
    }

    /**
     * Called by the adapter when a row's delete image is tapped; the view's tag carries the row
     * position and must hold an Integer for the cast to work.
     */
    @Override
    public void itemImgClick(View v) {
        if (NetConn.isNetwork(mContext)) {
            int position = (int) v.getTag();
            showDeleteMsgDialog(position);
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }
    /**
     * The dialog is built once, but its views are looked up and fresh listeners attached on every
     * show, so OK always deletes the row most recently tapped. `mDialogContent` is shared with the
     * type dialog and is reassigned here before it is resized to 70% of the screen width.
     */
    private void showDeleteMsgDialog(int position){
        if (NetConn.isNetwork(mContext)) {
            if(deleteMsgDialog==null){
                deleteMsgDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_delete_comment);
            }
            mDialogContent = (RelativeLayout) deleteMsgDialog.findViewById(R.id.dialog_content);
            tv_cancle = (TextView) deleteMsgDialog.findViewById(R.id.tv_cancle);
            tv_commit = (TextView) deleteMsgDialog.findViewById(R.id.tv_commit);
            tv_fy_delete_comtent_title = (TextView) deleteMsgDialog.findViewById(R.id.tv_fy_delete_comtent_title);
            tv_fy_delete_comtent_des = (TextView) deleteMsgDialog.findViewById(R.id.tv_fy_delete_comtent_des);
            tv_fy_delete_comtent_title.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_comment_delete_confirm", "Confirm to delete"));
            tv_fy_delete_comtent_des.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_message_delete_des", "No recovery after this message is deleted."));
            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_ok", "OK"));
            ViewGroup.LayoutParams param = mDialogContent.getLayoutParams();
            param.width = (int) (MyApplication.sScreenWidth * 0.7);
            mDialogContent.setLayoutParams(param);
            deleteMsgDialog.setCanceledOnTouchOutside(true);
            deleteMsgDialog.show();
            //设置监听
            tv_cancle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteMsgDialog.dismiss();
                }
            });
            tv_commit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        deleteCurrMsg(position);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } else {
            DialogLoadingUtils.closeDialog();
        }
    }

    /**
     * Posts the user and mode fields with the id of the adapter item at `position` as "Ids". The
     * row is removed locally only when the JSON reply has both "IsSucess" and "DeleteFlag" true;
     * every other outcome shows "Delete failed".
     */
    private void deleteCurrMsg(final int position) {
        if (NetConn.isNetwork(mContext)) {
            //初始化参数
            RequestBody requestBody = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Ids","" +messageListAdapter.getItem(position).getId())
                    .build();
            final Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.DeleteMessageBatch)
                    .post(requestBody)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_delete_fail1", "Delete failed"));
                            deleteMsgDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (response.code() == 200) {
                        String body = response.body().string();
                        if (null != body) {
                            try {
                                // The body is parsed once for each key. A missing key or malformed
                                // JSON throws into the catch below, which only closes the dialogs.
                                Boolean IsSucess = new JSONObject(body).getBoolean("IsSucess");
                                Boolean DeleteFlag = new JSONObject(body).getBoolean("DeleteFlag");
                                String ErrorCode = new JSONObject(body).getString("ErrorCode");
                                if(IsSucess) {
                                    if(DeleteFlag){
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                messageListAdapter.deleteCurrMsg(position);
                                                // `position` is an int, so this calls the index
                                                // overload of `remove`. The row is dropped at the
                                                // same index as in the adapter, which keeps later
                                                // clicks mapped to the right rows.
                                                TotalMessageDataBean.remove(position);
                                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_delete_success", "Delete successfully."));
                                                DialogLoadingUtils.closeDialog();
                                                deleteMsgDialog.dismiss();
                                            }
                                        });
                                    }else {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_delete_fail1", "Delete failed"));
                                                DialogLoadingUtils.closeDialog();
                                                deleteMsgDialog.dismiss();
                                            }
                                        });
                                    }
                                }else {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_delete_fail1", "Delete failed"));
                                            DialogLoadingUtils.closeDialog();
                                            deleteMsgDialog.dismiss();
                                        }
                                    });
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                DialogLoadingUtils.closeDialog();
                                deleteMsgDialog.dismiss();
                            }
                        }
                    }else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_delete_fail1", "Delete failed"));
                                DialogLoadingUtils.closeDialog();
                                deleteMsgDialog.dismiss();
                            }
                        });
                    }
                    // Whichever branch ran, the callback ends by closing the loading dialog and
                    // the confirmation dialog.
                    DialogLoadingUtils.closeDialog();
                    deleteMsgDialog.dismiss();
                }
            });
        } else {
            //提示框加载失败
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }
}
