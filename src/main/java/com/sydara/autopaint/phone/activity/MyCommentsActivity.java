/*
 * Shows the signed-in user's own comments in a paged, pull-to-refresh list fetched from the
 * server, with a date-range search, full-size image viewing and deletion. Each fetch posts the
 * stored credentials and the current PageIndex, PageSize, StartTime and EndTime with OkHttp. The
 * callback parses the reply with Gson on the network thread, accumulates rows in
 * TotalCommentDataBean and sends a numbered message to the main-thread handler, which updates the
 * list, the counter and the empty view. Refresh, search, type selection and a successful delete
 * all set PageIndex to 1 before fetching, which makes the callback clear the accumulated rows,
 * while load-more increments it instead.
 */
package com.sydara.autopaint.phone.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.adapter.CommentListAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.MyCommentsListBean;
import com.sydara.autopaint.phone.model.PriceSearchBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.common.BaseDialog;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.DatePickInput;
import com.sydara.autopaint.phone.widget.XListView;
import com.sydara.autopaint.phone.widget.ZoomImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The activity is its own click, item-click, row-image-click and list refresh listener, so every
 * user action on this screen arrives in the callbacks below.
 */
public class MyCommentsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CommentListAdapter.OnImgClickListener, XListView.IXListViewListener {
    private static String TAG = "MyCommentsActivity";

    private DatePickInput tv_start_time, tv_end_time;
    private TextView tv_query_reset, tv_query_search, tv_comment_counts, tv_empty;
    private TextView tv_message_query_type;
    private FrameLayout fl_start_time_click, fl_end_time_click;
    private TextView tv_fy_my_comment;

    private ImageView iv_back_home, iv_empty;
    private LinearLayout ll_content, ll_content_noscroll;

    /**
     * Holds "0" or "1", matching the first or second entry of MessageTypeArray as chosen in the
     * type dialog.
     */
    private String MessageType = "0";
    /**
     * StartTime and EndTime are copied from the date inputs only when a search passes validation;
     * while empty they are sent as empty strings.
     */
    private String StartTime = "";
    private String EndTime = "";

    private XListView listview_comment;
    private CommentListAdapter mCommentListAdapter;

    public Dialog BigImgDialog;
    public Dialog deleteCommentDialog;

    private List<MyCommentsListBean.DataBean.DatasBean> commentDataBean = null;
    /**
     * Every row fetched since the last first-page response, in page order; cleared when a page-1
     * reply arrives and appended to for later pages.
     */
    private List<MyCommentsListBean.DataBean.DatasBean> TotalCommentDataBean = new ArrayList<>();
    private MyCommentsListBean myCommentsListBean;
    private PriceSearchBean priceSearchBean;
    /**
     * One-based page number sent as PageNumber; TotalPage starts at 1, so a load-more before any
     * response finds page 2 beyond it and stops.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    private int TotalPage = 1;
    /**
     * Set by onLoadMore and read by handler case 4 to append one page instead of replacing the
     * whole list.
     */
    private Boolean isLoadMore = false;

    private String UserName;
    private String Password;
    private boolean isFirstScroll;
    private float mFirstY;
    private float mCurrentY;
    private boolean mShow = true;
    private ObjectAnimator animator;

    private Boolean isEditCommitSuccess = false;
    private ListView mContentListView;
    private RelativeLayout mDialogContent;
    private ShowTextListviewAdapter  mTextListviewAdapter;
    private Dialog messageTypeDialog;
    private List<String> MessageTypeArray = new ArrayList<>();
    private Dialog dateDialog;
    private LinearLayout mPickerContent;
    private int oldIndex, newIndex;
    private int minInstance;
    private int status;
    private int selected_num;
    private int[] selected;
    private int currBrandPosition = 0;
    private EditText et_colorant_code;


    /**
     * Created without a Looper on the thread that builds the activity, which is the main thread,
     * so OkHttp callbacks hand their results here by message code before any view is touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Request failure or non-200 status: clears the adapter, shows the empty text in
                // place of the list and releases the load-more guard.
                case 2:
                    DialogLoadingUtils.closeDialog();
                    isLoadMore = false;
                    mCommentListAdapter.clearList();
                    mCommentListAdapter.notifyDataSetChanged();
                    tv_empty.setVisibility(View.VISIBLE);
                    listview_comment.setVisibility(View.GONE);
                    break;
                case 3:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    break;
                case 4:
                    DialogLoadingUtils.closeDialog();
                    tv_empty.setVisibility(View.GONE);
                    listview_comment.setVisibility(View.VISIBLE);
                    // The counter shows the server's total count, not the number of rows loaded so
                    // far.
                    tv_comment_counts.setText("(" + myCommentsListBean.getData().getTotalCount() + ")");
                    // Load-more appends only the page just received, while a first-page result
                    // replaces the adapter content with the whole accumulated list.
                    if (isLoadMore) {
                        isLoadMore = false;
                        mCommentListAdapter.addList(myCommentsListBean.getData().getDatas());
                        mCommentListAdapter.notifyDataSetChanged();
                        //计算页数
                        TotalPage = myCommentsListBean.getData().getTotalCount() % PageSize == 0 ? myCommentsListBean.getData().getTotalCount() / PageSize : myCommentsListBean.getData().getTotalCount() / PageSize + 1;
                        // Pull-up loading is offered only when there is more than one page;
                        // onLoadMore itself stops once PageIndex passes TotalPage.
                        if (TotalPage > 1) {
                            listview_comment.setPullLoadEnable(true);
                        } else {
                            listview_comment.setPullLoadEnable(false);
                        }
                    } else {
                        if (TotalCommentDataBean != null && TotalCommentDataBean.size() > 0) {
                            mCommentListAdapter.clearList();
                            mCommentListAdapter.setList(TotalCommentDataBean);
                            mCommentListAdapter.notifyDataSetChanged();
                            //计算页数
                            TotalPage = myCommentsListBean.getData().getTotalCount() % PageSize == 0 ? myCommentsListBean.getData().getTotalCount() / PageSize : myCommentsListBean.getData().getTotalCount() / PageSize + 1;
                            if (TotalPage > 1) {
                                listview_comment.setPullLoadEnable(true);
                            } else {
                                listview_comment.setPullLoadEnable(false);
                            }
                        } else {
                            // Reached only if case 4 arrives while the accumulated list is empty.
                            tv_empty.setVisibility(View.VISIBLE);
                            listview_comment.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 5:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                    break;
                case 6:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    break;
                case 8:
                    DialogLoadingUtils.closeDialog();
                    break;
                case 9:
                    // First page came back empty or unparsable: the count is reset to zero and the
                    // empty text replaces the list.
                    DialogLoadingUtils.closeDialog();
                    tv_empty.setVisibility(View.VISIBLE);
                    tv_comment_counts.setText("(0)");
                    listview_comment.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };
    private Map<Integer, Boolean> isCheckMaps = new HashMap<Integer, Boolean>();
    private List<Integer> checkMapKeysIntegers = new ArrayList<Integer>();
    public String FormulaCommentId = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);

        // Credentials saved at login are read once here and sent with every list and delete
        // request; empty strings if none were saved.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        initView();
        // Catches exceptions thrown synchronously while building or enqueuing the first request;
        // network and parse errors arrive later through the handler instead.
        try {
            getCommentListData();
        } catch (Exception e) {
            DialogLoadingUtils.closeDialog();
            iv_empty = (ImageView) findViewById(R.id.iv_empty);
            ll_content = (LinearLayout) findViewById(R.id.ll_content);
            // This path shows the empty image and hides the whole content block rather than just
            // the list.
            iv_empty.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
        }
    }

    private void initView() {
        // On KitKat and later the navigation bar is made translucent so the layout can draw behind
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        tv_empty = (TextView) findViewById(R.id.tv_empty);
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
        tv_comment_counts = (TextView) findViewById(R.id.tv_comment_counts);

        iv_back_home = (ImageView) findViewById(R.id.iv_back_home);
        iv_back_home.setOnClickListener(this);
        fl_start_time_click.setOnClickListener(this);
        fl_end_time_click.setOnClickListener(this);
        tv_query_reset.setOnClickListener(this);
        tv_query_search.setOnClickListener(this);
        tv_message_query_type.setOnClickListener(this);

        // The two entries shown in the type dialog; positions 0 and 1 map to MessageType "0" and
        // "1".
        MessageTypeArray.add(UICommUtility.getTranslateControlValue("MessageActivity", "Lbl_message_news", "News"));
        MessageTypeArray.add(UICommUtility.getTranslateControlValue("MainActivity", "Lbl_official_news", "Announcement"));
        tv_message_query_type.setText(UICommUtility.getTranslateControlValue("MessageActivity", "Lbl_message_news", "News"));

        listview_comment = (XListView) findViewById(R.id.listview_comment);
        // Replaces the empty text set earlier, so the "no query result" wording is what the empty
        // view shows.
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_no_result", "No Query result"));

        tv_fy_my_comment = (TextView) getView(R.id.tv_fy_my_comment);
        tv_fy_my_comment.setText(UICommUtility.getTranslateControlValue("MyCommentPage", "Lbl_mycomment_comment", "My Comments"));
        tv_start_time.setHint(UICommUtility.getTranslateControlValue("MessageActivity", "Lbl_message_start_time", "Start Time"));
        tv_end_time.setHint(UICommUtility.getTranslateControlValue("MessageActivity", "Lbl_message_end_time", "End Time"));
        tv_query_reset.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_reset", "Reast"));
        tv_query_search.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search", "Search"));

        // Both pull directions start enabled; handler case 4 later limits pull-up to lists with
        // more than one page.
        listview_comment.setPullRefreshEnable(true);
        listview_comment.setPullLoadEnable(true);
        listview_comment.setRefreshTime(getTime());
        listview_comment.setXListViewListener(this);

        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("MyCommentPage", "Lbl_mycomment_comment", "My Comments"));
        setTitleBack(true, 0);
        // commentDataBean is still null here; rows reach the adapter later through setList or
        // addList in handler case 4.
        mCommentListAdapter = new CommentListAdapter(this, commentDataBean);
        // Image and delete taps inside rows are routed to itemCommentImgClick.
        mCommentListAdapter.setOnImgClickListener(this);
        listview_comment.setAdapter(mCommentListAdapter);
        listview_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void barAnim(int ishow) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (ishow == 0) {
            animator = ObjectAnimator.ofFloat(ll_content_noscroll, "translationY",
                    ll_content_noscroll.getTranslationY(), 0);
        } else {
            animator = ObjectAnimator.ofFloat(ll_content_noscroll, "translationY",
                    ll_content_noscroll.getTranslationY(), -ll_content_noscroll.getHeight());
        }
        animator.start();
    }

    private void toolbarAnim(int ishow) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (ishow == 0) {
            animator = ObjectAnimator.ofFloat(ll_content_noscroll, "translationY",
                    ll_content_noscroll.getTranslationY(), 0);
        } else {
            animator = ObjectAnimator.ofFloat(ll_content_noscroll, "translationY",
                    ll_content_noscroll.getTranslationY(), -ll_content_noscroll.getHeight());
        }
        animator.start();
    }

    private void updateItem(int pos) {
        int first = listview_comment.getFirstVisiblePosition();
        int last = listview_comment.getLastVisiblePosition();
        if (pos < first || pos > last) {
            return;
        }
        View view = listview_comment.getChildAt(pos - first);
        mCommentListAdapter.getView(pos, view, listview_comment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends PageIndex, PageSize and the period (StartTime, EndTime) as they are when this is called.
     * The callbacks run on an OkHttp thread and write myCommentsListBean, commentDataBean and
     * TotalCommentDataBean from there.
     */
    private void getCommentListData() {
        // Without a connection no request is sent and only a toast appears, leaving the list as it
        // was.
        if (NetConn.isNetwork(mContext)) {
            // The loading dialog is closed by the handler cases and again at the end of
            // onResponse.
            DialogLoadingUtils.createLoadingDialog(mContext, "");

            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("PageNumber", "" + PageIndex)
                    .add("PageSize", "" + PageSize)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("StartTime", StartTime)
                    .add("EndTime", EndTime)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetMyComments)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // The failure is reported as case 2, which empties the list view.
                    handler.obtainMessage(2, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only status 200 is parsed; any other status closes the body and becomes case
                    // 2.
                    if (response.code() == 200) {
                        String responseText = response.body().string();
                        Gson gson = new Gson();
                        try {
                            // A malformed body is treated like an empty result by nulling the
                            // bean, so the checks below take their no-data branches.
                            myCommentsListBean = gson.fromJson(responseText, MyCommentsListBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            myCommentsListBean = null;
                        }
                        // PageIndex is read when the reply arrives, so a first-page reply wipes
                        // earlier rows before adding its own.
                        if (PageIndex == 1) {
                            // 如果是第一次请求的话，就先把数据全清空
                            TotalCommentDataBean.clear();
                            if (myCommentsListBean != null && myCommentsListBean.getData() != null && myCommentsListBean.getData().getDatas() != null && myCommentsListBean.getData().getDatas().size() > 0) {
                                //请求到数据了
                                commentDataBean = myCommentsListBean.getData().getDatas();
                                TotalCommentDataBean.addAll(myCommentsListBean.getData().getDatas());
                                // The message carries only the status code; the handler reads the
                                // rows from the shared fields.
                                handler.obtainMessage(4, response.code()).sendToTarget();
                            } else {
                                //没有评论数据
                                handler.obtainMessage(9, response.code()).sendToTarget();
                            }
                        } else {
                            if (myCommentsListBean != null && myCommentsListBean.getData() != null && myCommentsListBean.getData().getDatas() != null && myCommentsListBean.getData().getDatas().size() > 0) {
                                //请求到数据了
                                commentDataBean = myCommentsListBean.getData().getDatas();
                                TotalCommentDataBean.addAll(myCommentsListBean.getData().getDatas());
                                handler.obtainMessage(4, response.code()).sendToTarget();
                            } else {
                                // An empty later page sends no message, so the list stays as it
                                // was and only the guard is reset.
                                isLoadMore = false;
                            }

                        }
                    } else {
                        response.body().close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                    // Reached after either status branch completes.
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * The dialog is built once and reused, but its adapter and item listener are set again on each
     * show.
     */
    public void showMessageTypeDialog() {
        if (messageTypeDialog == null) {
            messageTypeDialog = new BaseDialogNormal(MyCommentsActivity.this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) messageTypeDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) messageTypeDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(MyCommentsActivity.this, MessageTypeArray);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a type reloads from page 1 with the current period; when a page has
                // already been received, the accumulated rows and the bean are dropped first.
                tv_message_query_type.setText(MessageTypeArray.get(position));
                if (position == 0) {
                    MessageType = "0";
                } else if (1 == position) {
                    MessageType = "1";
                }
                PageIndex = 1;
                if (commentDataBean != null) {
                    commentDataBean.clear();
                    myCommentsListBean = null;
                    TotalCommentDataBean.clear();
                    getCommentListData();
                } else
                    getCommentListData();
                messageTypeDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams params = mDialogContent.getLayoutParams();
        // The dialog box takes 80 percent of the screen width and 40 percent of its height, using
        // the sizes stored on MyApplication.
        params.width = (int) (MyApplication.sScreenWidth * 0.8);
        params.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(params);
        messageTypeDialog.setCanceledOnTouchOutside(true);
        messageTypeDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_query_reset:
                // Reset only clears the inputs and PageIndex; StartTime and EndTime keep the last
                // searched values and no request is sent, so the next pull-to-refresh still uses
                // the old period.
                tv_start_time.setText("");
                tv_end_time.setText("");
                tv_start_time.setHint(UICommUtility.getTranslateControlValue("MessageActivity", "Lbl_message_start_time", "Start Time"));
                tv_end_time.setHint(UICommUtility.getTranslateControlValue("MessageActivity", "Lbl_message_end_time", "End Time"));
                PageIndex = 1;
                mCommentListAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_query_search:
                // Both dates are required before searching; a missing one shows a toast and leaves
                // the previous filter in place.
                StartTime = tv_start_time.getText().toString().trim();
                EndTime = tv_end_time.getText().toString().trim();
                if ("".equals(StartTime)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000010", "Please select a start date"));
                    return;
                }
                if ("".equals(EndTime)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000011", "Please select an end date"));
                    return;
                } else {
                    //比较一下日期大小
                    int startTime = Integer.parseInt(StartTime.replace("-", ""));
                    int endTime = Integer.parseInt(EndTime.replace("-", ""));
                    if (startTime > endTime) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000012", "Start date cannot be greater than the end date"));
                        return;
                    }
                }
                // A new search always starts again at the first page.
                PageIndex = 1;
                try {
                    getCommentListData();
                } catch (Exception e) {
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                }
                break;
            case R.id.tv_message_query_type:
                showMessageTypeDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-up is switched off during a refresh when more pages exist; case 4 turns it back on
        // once the new totals arrive.
        if (TotalPage > 1) {
            listview_comment.setPullLoadEnable(false);
        }
        //重新拉数据
        PageIndex = 1;
        // With a delay of zero the fetch runs on the next pass of the main loop, and onLoad then
        // hides the refresh header right after the request is queued, without waiting for the
        // reply.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getCommentListData();
                onLoad();
            }
        }, 000);
    }

    @Override
    public void onLoadMore() {
        // isLoadMore keeps a second page request from starting before the first one finishes. It
        // is cleared in handler case 4 or 2, after an empty later page, or in the no-more branch below.
        if (isLoadMore) {
            return;
        }
        isLoadMore = true;
        // PageIndex moves forward before the check, e.g. with TotalPage 3 and PageIndex 3 it
        // becomes 4, which is past the last page, so only the no-more toast is shown and pull-up
        // is switched off.
        PageIndex += 1;
        if (PageIndex > TotalPage) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_no_more", "No more"));
                    listview_comment.setPullLoadEnable(false);
                    isLoadMore = false;
                    onLoad();
                }

            });

        } else {
            getCommentListData();
            // The footer is hidden after 1.5 seconds whatever the state of the request; the new
            // rows appear when case 4 runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoad();
                }
            }, 1500);
        }
    }

    /**
     * Ends both the refresh header and the load-more footer of the XListView.
     */
    private void onLoad() {
        listview_comment.stopRefresh();
        listview_comment.stopLoadMore();
    }

    private void initLanguage() {
        HashMap<Integer, String> map = new HashMap<>();
        map.put(R.id.tv_brand, "Lbl_brand");
        map.put(R.id.tv_query_reset, "Lbl_managerpage_reset");
        map.put(R.id.tv_query_search, "Lbl_managerpage_search");
        map.put(R.id.tv_price_code, "Lbl_managerpage_code");
        map.put(R.id.tv_price_name, "Lbl_managerpage_name");
        map.put(R.id.tv_price_real_value, "Lbl_managerpage_real_price");
        UICommUtility.LanguageTranslateControls(this, "PriceManager", map);
    }


    @Override
    public void itemCommentImgClick(View v) {
        // With no connection no dialog opens and only a toast appears.
        if (NetConn.isNetwork(mContext)) {
            switch (v.getId()) {
                case R.id.iv_comment_pic:
                    // The tapped view's tag is read as the row position and used as an index into
                    // the adapter's current list, so it must match the rows the adapter is
                    // showing.
                    int position_normal = (int) v.getTag();
                    String imageUrl = mCommentListAdapter.getList().get(position_normal).getImageURL();
                    showImgScoreDialog(imageUrl);
                    break;
                case R.id.iv_comment_pic_carpart:
                    int position_carpart = (int) v.getTag();
                    String partImageUrl = mCommentListAdapter.getList().get(position_carpart).getPartImageURL();
                    showImgScoreDialog(partImageUrl);
                    break;
                case R.id.iv_share_comment_delete://删除
                    int position_comment = (int) v.getTag();
                    // The row's server id is passed as text, together with its position, to the
                    // confirmation dialog.
                    showDeleteSureDialog(mCommentListAdapter.getList().get(position_comment).getId() + "", position_comment);
                    break;
            }
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * 查看大图
     */
    public void showImgScoreDialog(String imgUrl) {
        // A new dialog is built for each image and replaces the reference in BigImgDialog.
        BigImgDialog = new BaseDialog(mContext, R.style.MyDialogStyle, R.layout.dialog_show_big_image);
        BigImgDialog.getWindow().setWindowAnimations(R.style.AnimationFade);
        ZoomImageView iv_big_image = (ZoomImageView) BigImgDialog.findViewById(R.id.iv_big_image);
        RelativeLayout rl_image_content = (RelativeLayout) BigImgDialog.findViewById(R.id.rl_image_content);

        ImageView iv_bg_back = (ImageView) BigImgDialog.findViewById(R.id.iv_bg_back);
        iv_bg_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BigImgDialog != null)
                    BigImgDialog.dismiss();
            }
        });
        View contView = getWindow().getDecorView();
        int dialogWidth = contView.getWidth();
        int dialogHeight = contView.getHeight();

        // Glide loads the URL asynchronously and shows the missing-picture drawable if loading
        // fails; the dialog is shown without waiting for the image.
        Glide.with(mContext).load(imgUrl).error(R.drawable.picture_missing).into(iv_big_image);
        BigImgDialog.show();
        // Tapping either the back icon or the image container closes the viewer.
        rl_image_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BigImgDialog != null)
                    BigImgDialog.dismiss();
            }
        });
    }

    //确认是否删除Dialog
    private TextView tv_cancle;
    private TextView tv_commit;
    private TextView tv_fy_delete_comtent_title;
    private TextView tv_fy_delete_comtent_des;

    private void showDeleteSureDialog(final String commentId, final int Position) {
        if (NetConn.isNetwork(mContext)) {
            // The confirmation dialog is built once; its texts, width and button listeners are set
            // again on every call.
            if (deleteCommentDialog == null) {
                deleteCommentDialog = new BaseDialogNormal(MyCommentsActivity.this, R.style.MyDialogStyle, R.layout.dialog_delete_comment);
            }
            // This reassigns mDialogContent, which the type dialog also uses; each dialog looks up
            // its own container again before sizing it.
            mDialogContent = (RelativeLayout) deleteCommentDialog.findViewById(R.id.dialog_content);
            tv_cancle = (TextView) deleteCommentDialog.findViewById(R.id.tv_cancle);
            tv_commit = (TextView) deleteCommentDialog.findViewById(R.id.tv_commit);
            tv_fy_delete_comtent_title = (TextView) deleteCommentDialog.findViewById(R.id.tv_fy_delete_comtent_title);
            tv_fy_delete_comtent_des = (TextView) deleteCommentDialog.findViewById(R.id.tv_fy_delete_comtent_des);

            tv_fy_delete_comtent_title.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_comment_delete_confirm", "Confirm to delete"));
            tv_fy_delete_comtent_des.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_comment_delete_des", "No recovery after this comment is deleted"));
            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));

            ViewGroup.LayoutParams params = mDialogContent.getLayoutParams();
            // Only the width is set, to 70 percent of the screen.
            params.width = (int) (MyApplication.sScreenWidth * 0.7);
            mDialogContent.setLayoutParams(params);
            deleteCommentDialog.setCanceledOnTouchOutside(true);
            deleteCommentDialog.show();
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCommentDialog.dismiss();
                }
            });
            // The listener is replaced on each call, so OK always deletes the comment from the
            // latest tap rather than the first one.
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteComment(commentId, Position);
                }
            });
        } else {
            // With no connection the dialog is not shown; only any open loading dialog is closed.
            DialogLoadingUtils.closeDialog();
        }
    }

    /**
     * 删除评论
     */
    private void DeleteComment(String CommentId, final int position) {
        // Unlike the list request, no loading dialog is shown while the delete runs.
        if (NetConn.isNetwork(mContext)) {
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Id", CommentId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.DeleteComment)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    handler.obtainMessage(2, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responseText = response.body().string();
                        // Shared by the refused-delete branch and the parse-error branch; it is
                        // posted to the handler because it touches views while the code runs on
                        // the OkHttp thread.
                        final Runnable deleteFailed = new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000065", "Failed to delete"));
                                if (deleteCommentDialog != null)
                                    deleteCommentDialog.dismiss();
                            }
                        };
                        try {
                            JSONObject jsonObject = new JSONObject(responseText);
                            // The key spelling must match the server response exactly. A missing
                            // key throws JSONException, which is caught below and shown as a failed delete.
                            Boolean IsSucess = jsonObject.getBoolean("IsSucess");
                            // ErrorCode is not used after this, but getString still requires the
                            // key, so a reply without it counts as a failed delete.
                            String ErrorCode = jsonObject.getString("ErrorCode");
                            final String Data = jsonObject.getString("Data");
                            // A delete counts as done only when IsSucess is true and Data is the
                            // text "1"; when IsSucess is false neither toast is shown and the
                            // dialog stays open.
                            if (IsSucess) {
                                if ("1".equals(Data)) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000064", "It is deleted successfully"));
                                            if (deleteCommentDialog != null)
                                                deleteCommentDialog.dismiss();
                                        }
                                    });
                                    // After a delete the list is fetched again from the first
                                    // page, so the removed row disappears and only page 1 is shown
                                    // until more is loaded.
                                    PageIndex = 1;
                                    getCommentListData();
                                } else {
                                    handler.post(deleteFailed);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            handler.post(deleteFailed);
                        }
                    } else {
                        response.body().close();
                        // A non-200 reply goes to case 2, which empties the list and shows the
                        // empty text; the confirmation dialog is left open.
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            // Without a connection the delete is not sent and the confirmation dialog stays as it
            // was.
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

}
