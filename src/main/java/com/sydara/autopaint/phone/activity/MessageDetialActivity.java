/*
 * Shows the detail of one message. On creation it reads the stored login credentials and the
 * message id and status passed in the intent. It posts them as a form to the message-detail
 * endpoint through the inherited OkHttp client and parses the JSON reply with Gson into a
 * MessageDetialBean. The network callback runs off the main thread, so it passes results to the
 * Handler by message code: 4 fills the text views from the bean, and 3 shows a "data get failed"
 * toast. Leaving by the system back key or the toolbar arrow finishes with result code 300, so the
 * calling screen can refresh its message list.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.MessageDetialBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 消息详情
 */

public class MessageDetialActivity extends BaseActivity implements View.OnClickListener{
    private static String TAG=MessageDetialActivity.class.getSimpleName();
    private TextView tv_message_detial_title;
    private TextView tv_message_detial_content;
    private TextView tv_message_detial_person;
    private TextView tv_message_detial_date;
    /**
     * Holds the last parsed reply. It is assigned on the OkHttp callback thread and read by
     * setPageData on the main thread only after message 4 has been posted.
     */
    private MessageDetialBean messageDetialBean;
    /**
     * Replaced in onCreate by the "detial_message_id" and "Status" intent extras, which are null
     * if the caller did not supply them.
     */
    private String DetailId="";
    private String Status="";
    private ImageView iv_empty;
    private LinearLayout ll_content;
    /**
     * Result code for both exit paths, so the caller's onActivityResult always receives 300 from
     * this screen.
     */
    private static final int REFRESH_HOME_MESSAGE_LIST=300;
    private String UserName,Password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detial);
        // Read before GetMessageDetail runs, because every request carries these credentials.
        UserName= PrefUtils.getString(mContext,"login_user","");
        Password=PrefUtils.getString(mContext,"login_pwd","");
        initView();
        // Runs after initView, so the MessagePage title set here replaces the one initView set.
        setSupportActionBar(initToolbar());
        // 修改标题
        setTitleName(UICommUtility.getTranslateControlValue("MessagePage","Lbl_message_dital_title","Message Detial"));
        // 显示返回键
        setTitleBack(true,0);
        Intent intent=getIntent();
        DetailId=intent.getStringExtra("detial_message_id");
        Status=intent.getStringExtra("Status");
        // Any exception thrown while building or enqueuing the request lands in this catch. The
        // dialog is closed in case it was already opened before the failure.
        try {
            GetMessageDetail();
        }catch (Exception e){
            DialogLoadingUtils.closeDialog();
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data get failed"));
        }
    }

    /**
     * Binds the views and routes the toolbar back arrow to onBackPressed, so that exit path
     * returns the same result code as the system back key.
     */
    private void initView(){
        //KitKat and above: translucent navigation bar
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        iv_empty=findViewById(R.id.iv_empty);
        ll_content=findViewById(R.id.ll_content);
        tv_message_detial_title=findViewById(R.id.tv_message_detial_title);
        tv_message_detial_content=findViewById(R.id.tv_message_detial_content);
        tv_message_detial_person=findViewById(R.id.tv_message_detial_person);
        tv_message_detial_date=findViewById(R.id.tv_message_detial_date);
        // 绑定toolbar
        setSupportActionBar(initToolbar());
        // 修改标题
        setTitleName(UICommUtility.getTranslateControlValue("MessageActivity","Lbl_message_detial","Message detial"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Runs on the main thread through handler case 4. If the bean has no data, the empty image is
     * shown and the text is cleared; otherwise the title, content and creation date are copied
     * into their views.
     */
    private void setPageData(){
        if (messageDetialBean.getData()==null){
            iv_empty.setVisibility(View.VISIBLE);
            tv_message_detial_title.setText("");
            tv_message_detial_content.setText("");
            tv_message_detial_title.setText("");
        }else {
            tv_message_detial_title.setText(messageDetialBean.getData().getTitle());
            tv_message_detial_content.setText(messageDetialBean.getData().getContent());
            tv_message_detial_date.setText(messageDetialBean.getData().getCreateDate());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initLanguage(){

    }

    @Override
    public void onBackPressed() {
        // Set before finish so the result reaches the calling activity.
        setResult(REFRESH_HOME_MESSAGE_LIST);
        finish();
    }

    /**
     * Constructed on the main thread with the no-argument Handler, so handleMessage runs on the UI
     * thread. Case 2 is never sent from this class.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 2://关闭加载框
                    DialogLoadingUtils.closeDialog();
                    break;
                case 3://提交失败
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data get failed"));
                    break;
                case 4://成功
                    setPageData();
                    break;
            }
        }

    };

    /**
     * 消息详情
     */
    private void GetMessageDetail(){
        // Without a network only a toast appears; no dialog is opened and no request is made.
        if (NetConn.isNetwork(mContext)){
            DialogLoadingUtils.createLoadingDialog(mContext,"");
            FormBody formBody=new FormBody.Builder()
                    .add("UserName",UserName)
                    .add("Password",Password)
                    .add("Mode",Mode)
                    .add("SID",SID)
                    .add("ModeUniqueId",ModeUniqueId)
                    .add("InfoId",DetailId)
                    .add("Status",Status)
                    .build();
            Request request=new Request.Builder().url(BaseUrl+IdeaApiService.GetMessageDetail).post(formBody).build();
            // enqueue runs the call asynchronously, and its callbacks run on an OkHttp worker
            // thread, which is why UI updates go through the handler.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The exception text rides in msg.obj, but case 3 ignores it and shows the
                    // fixed failure toast.
                    handler.obtainMessage(3,e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only status 200 is parsed. Any other status closes the response and reports
                    // message 3.
                    if (response.code()==200){
                        String messageDetial=response.body().string();
                        Gson gson=new Gson();
                        try {
                            // Malformed JSON leaves the bean null and is reported like a
                            // server-side failure. Message 4 is sent only when parsing succeeds
                            // and IsSucess is true.
                            messageDetialBean=gson.fromJson(messageDetial,MessageDetialBean.class);
                        }catch (JsonParseException e){
                            messageDetialBean=null;
                        }
                        if (messageDetialBean!=null&&messageDetialBean.isIsSucess()){
                            handler.obtainMessage(4,response.code()).sendToTarget();
                        }else {
                            handler.obtainMessage(3,response.code()).sendToTarget();
                        }
                    }else {
                        response.close();
                        handler.obtainMessage(3,response.code()).sendToTarget();
                    }
                    // Reached on every onResponse path, including both success and failure.
                    DialogLoadingUtils.closeDialog();
                }
            });
        }else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
        }
    }
}
