/*
 * Lets the user reorder a list of criteria, move them between a shown list and a hidden list, and
 * submit the result to the server. The "QueryItem" and "QueryItemAll" extras fill itemList (shown)
 * and itemHideList (everything else), and two CustomConditionAdapter instances display them. Taps
 * reach click(), which changes the lists in place and refreshes the adapters. The Submit button
 * builds one of two payloads, chosen by FormulaType, and posts it with OkHttp. The asynchronous
 * callback reports back through mHandler, which closes the dialog, shows a toast and, on success,
 * sends a refresh broadcast and finishes.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydara.autopaint.phone.adapter.CustomConditionAdapter;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.DefaultMenuJsonBean;
import com.sydara.autopaint.phone.model.SearchConfigurationJsonBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.utils.xmljson.JsonToXml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Acts as the Callback for both adapters, so every button tap in either list arrives at click(),
 * which tells the rows apart by view id and tags.
 */
public class CustomConditionActivity extends BaseActivity implements View.OnClickListener, CustomConditionAdapter.Callback {
    private static String TAG = "sydara";

    /**
     * The first list shows the selected criteria in their current order; the second, "hide", list
     * shows the criteria that are available but not selected.
     */
    private ListView mChangeListView, mChangeHideListView;
    private CustomConditionAdapter mAdapter, mHideAdapter;
    /**
     * itemList and itemHideList are the live data behind mAdapter and mHideAdapter; click()
     * changes them in place and then calls refresh, and both payload builders read them at submit
     * time.
     */
    private ArrayList<String> itemList, itemHideList;

    private String Title = "";
    private String FormulaType;     //配方的类型
    private int currentPosition = -1;   //-1则未点击

    /**
     * Starts as an empty list but is replaced by the "QueryItem" extra in initView(), before
     * initData() and initHideData() read it.
     */
    private ArrayList<String> typeQueryOrigen = new ArrayList<String>();
    private ArrayList<String> typeQueryAll = new ArrayList<String>();
    /**
     * Collects the shown items and then the hidden items, in that order, each time a payload
     * builder runs.
     */
    private ArrayList<String> typeQueryCommit = new ArrayList<String>();

    private TextView tv_has_select, tv_has_not_select;

    /**
     * Sent by mHandler after the search configuration is saved; the other intent is sent after the
     * home menu is saved.
     */
    private Intent intent = new Intent("com.sydara.query.refresh.RECEIVER");
    private Intent intent_refresh_home_menu = new Intent("com.sydara.menu.refresh.RECEIVER");

    /**
     * The layout and all views are set up here, inside the base class's setRootView hook, rather
     * than in onCreate.
     */
    @Override
    protected void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_custom_condition);
        initView();
    }

    /**
     * The order matters: the extras must be read before initData() and initHideData(), and both
     * lists must exist before the adapters are built from them.
     */
    private void initView() {
        // The translucent navigation flag is only set on KitKat or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        //接收数据：OEM,配方，自定配方
        Intent intent = getIntent();
        // The local intent here is the launching intent and hides the broadcast field of the same
        // name, so the extras are read from what started this screen.
        typeQueryOrigen = intent.getStringArrayListExtra("QueryItem");
        typeQueryAll = intent.getStringArrayListExtra("QueryItemAll");
        FormulaType = intent.getStringExtra("FormulaType");
        Title = intent.getStringExtra("title");

        // If the toolbar setup throws, the error is passed to ExceptionAnalysis and the screen
        // still loads without a title.
        try {
            setSupportActionBar(initToolbar());
            setTitleName(Title);
        } catch (Exception e) {
            ExceptionAnalysis.ShowException(e, CustomConditionActivity.this, "initToolbarError");
        }
        tv_has_select = findViewById(R.id.tv_has_select);
        tv_has_not_select = findViewById(R.id.tv_has_not_select);

        tv_has_select.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_personalise_selected", "Criteria checked"));
        tv_has_not_select.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_personalise_no_selected", "Criteria alternative"));

        setTitleRightText(UICommUtility.getTranslateControlValue("PriceManager", "Lbl_manager_dialog_rate_commit", "Submit"));

        // The right-hand title text acts as the Submit button.
        findViewById(R.id.title_rightTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown list must keep at least one item; if it is empty, nothing is built or
                // sent.
                if (itemList.size() < 1) {
                    //最少保留一个搜索项
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000017", "Please keep at least one search condition"));
                } else {
                    // A FormulaType of "-1" submits the home menu order as a JSON array; any other
                    // value submits the search form configuration with FormulaType included.
                    if (FormulaType.equals("-1")) {
                        String json_info = makePersonaliseConfigurationJson();
                        commitPersonaliseConfigurationJson(json_info);
                    } else {
                        String json_info = makeSearchConfigurationJson();
                        commitSearchConfigurationJson(json_info);
                    }
                }
            }
        });

        setTitleBack(true, R.drawable.icon_back_white);

        //选中项目
        mChangeListView = findViewById(R.id.lv_custom_change);
        // initData() must run before the adapter is created, because the adapter is given itemList
        // directly.
        initData();
        // currentPosition is still -1 here, so no row starts highlighted; the last argument is 1
        // for the shown list and 0 for the hidden one, the same values the eye button's type tag
        // is checked against in click().
        mAdapter = new CustomConditionAdapter(CustomConditionActivity.this, itemList, this, currentPosition, 1);
        Log.d(TAG, "" + currentPosition);
        mChangeListView.setAdapter(mAdapter);

        //未选中项目
        mChangeHideListView = findViewById(R.id.lv_custom_change_hide);
        // initHideData() relies on typeQueryOrigen and typeQueryAll, which were set from the
        // extras above.
        initHideData();
        mHideAdapter = new CustomConditionAdapter(CustomConditionActivity.this, itemHideList, this, currentPosition, 0);
        Log.d(TAG, "" + currentPosition);
        mChangeHideListView.setAdapter(mHideAdapter);

        mChangeHideListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    /**
     * Copies the selected items into a new list, so reordering changes itemList and leaves
     * typeQueryOrigen as it was.
     */
    private void initData() {
        itemList = new ArrayList<>();
        for (int i = 0; i < typeQueryOrigen.size(); i++) {
            itemList.add(typeQueryOrigen.get(i));
        }
    }

    /**
     * Keeps the entries of the full list that are not selected, in the full list's order; for
     * example, an all-list of [A, B, C, D] with [B, D] selected gives [A, C].
     */
    private void initHideData() {
        itemHideList = new ArrayList<>();
        for (int i = 0; i < typeQueryAll.size(); i++) {
            // contains() compares with equals(), so each copy of a selected string is left out of
            // the hidden list.
            if (!typeQueryOrigen.contains(typeQueryAll.get(i))) {
                itemHideList.add(typeQueryAll.get(i));
            }
        }
    }

    /**
     * Runs on the main thread, where the OkHttp callbacks post their results: 1 means the search
     * configuration was saved, 3 means the menu was saved, and 2 means either submit failed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:         //提交查询配置信息成功
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    // The screen finishes only on success; on failure (case 2) it stays open with
                    // the user's changes intact, so they can try again.
                    sendBroadcast(intent);
                    finish();
                    break;

                case 3:         //提交首页菜单配置信息成功
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    sendBroadcast(intent_refresh_home_menu);
                    finish();
                    break;

                case 2:            //提交信息失败
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                    break;
            }
        }
    };

    /**
     * Receives taps from the back button and from both adapters' rows; positions come from view
     * tags, which the adapter must set.
     */
    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.fl_back_click:            //返回
                finish();
                // The transition is set after finish() so that it applies to this screen closing.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;

            case R.id.iv_item_up:               //上调
                int upPosition = (int) v.getTag();

                // The top row cannot move up. Otherwise it swaps places with the row above; for
                // [A, B, C] with upPosition 2: remove index 2 gives [A, B], remove index 1 gives
                // [A], add(1, C) gives [A, C], and add(2, B) gives [A, C, B].
                if (upPosition != 0) {

                    String upItem = itemList.get(upPosition);

                    String upperItem = itemList.get(upPosition - 1);

                    // The higher index is removed first so that the lower index still points at
                    // the same item when it is removed.
                    itemList.remove(upPosition);
                    itemList.remove(upPosition - 1);

                    itemList.add(upPosition - 1, upItem);
                    itemList.add(upPosition, upperItem);
                    // The highlight follows the moved item to its new index.
                    currentPosition = upPosition - 1;
                    mAdapter.refresh(upPosition - 1);
                }
                break;

            case R.id.iv_item_down:             //下调

                int downPosition = (int) v.getTag();

                // The last row cannot move down. For [A, B, C] with downPosition 0: remove index 1
                // gives [A, C], remove index 0 gives [C], add(0, B) gives [B, C], and add(1, A)
                // gives [B, A, C].
                if (downPosition != itemList.size() - 1) {

                    String downItem = itemList.get(downPosition);
                    String downerItem = itemList.get(downPosition + 1);

                    // As in the up case, index downPosition + 1 is removed before downPosition so
                    // that downPosition stays valid.
                    itemList.remove(downPosition + 1);
                    itemList.remove(downPosition);

                    itemList.add(downPosition, downerItem);
                    itemList.add(downPosition + 1, downItem);
                    // Move up and move down change only itemList, so only mAdapter needs a
                    // refresh.
                    currentPosition = downPosition + 1;
                    mAdapter.refresh(downPosition + 1);
                }
                break;

            case R.id.item:                     //选中一项或者未选中的一项背景色发生色变
                // The row's position is read from the tag_item_click key, not the plain tag, and
                // becomes the highlighted row.
                int positionItem = (int) v.getTag(R.id.tag_item_click);
                currentPosition = positionItem;
                mAdapter.refresh(positionItem);
                break;

            // The eye button moves one item between the two lists; the plain tag holds its row
            // index, and a second tag says which list the row belongs to.
            case R.id.iv_eye:
                int positionEye = (int) v.getTag();
                // Type 1 is a row in the shown list (it indexes itemList); type 0 is a row in the
                // hidden list (it indexes itemHideList).
                int type = (int) v.getTag(R.id.tag_eye_type_click);

                // The item is appended to the end of the hidden list and then removed from the
                // shown list by index; both adapters are refreshed because both lists changed.
                if (1 == type) {
                    String addValueHide = itemList.get(positionEye);
                    itemHideList.add(addValueHide);
                    itemList.remove(positionEye);

                    // currentPosition is passed as it was before the move.
                    mAdapter.refresh(currentPosition);
                    mHideAdapter.refresh(-1);

                } else if (type == 0) {
                    // A re-shown item is added to the end of the shown list, so it takes the
                    // lowest sequence until the user moves it.
                    String addValue = itemHideList.get(positionEye);
                    itemList.add(addValue);
                    itemHideList.remove(positionEye);

                    mAdapter.refresh(currentPosition);
                    mHideAdapter.refresh(-1);
                }
                break;
        }
    }

    /**
     * Returns the XML text that JsonToXml produces from the Gson JSON, not the JSON itself. Shown
     * items get isShow 1 and sequence i + 1. Hidden items get isShow 0 and sequences that continue
     * after the shown ones. Strings that match none of the eight codes produce no entry, and if a
     * code appears twice, the later setter call replaces the earlier one.
     */
    public String makeSearchConfigurationJson() {
        String jsonConfiguration = "";

        SearchConfigurationJsonBean searchConfigurationJsonBean = new SearchConfigurationJsonBean();
        SearchConfigurationJsonBean.SearchConfiguration mSearchConfiguration = new SearchConfigurationJsonBean.SearchConfiguration();

        // Sequences are 1-based and follow the on-screen order; for shown [Auto, Year], Auto gets
        // 1 and Year gets 2.
        for (int i = 0; i < this.itemList.size(); i++) {
            this.typeQueryCommit.add(this.itemList.get(i));
            if (itemList.get(i).equals("StandardCode")) {
                SearchConfigurationJsonBean.SearchConfiguration.StandardCode standardCode = new SearchConfigurationJsonBean.SearchConfiguration.StandardCode();
                standardCode.setIsShow(1);
                standardCode.setSequence(i + 1);
                mSearchConfiguration.setStandardCode(standardCode);
            } else if (itemList.get(i).equals("Manufacturer")) {
                SearchConfigurationJsonBean.SearchConfiguration.Manufacturer manufacturer = new SearchConfigurationJsonBean.SearchConfiguration.Manufacturer();
                manufacturer.setIsShow(1);
                manufacturer.setSequence(i + 1);
                mSearchConfiguration.setManufacturer(manufacturer);
            } else if (itemList.get(i).equals("Auto")) {
                SearchConfigurationJsonBean.SearchConfiguration.Auto auto = new SearchConfigurationJsonBean.SearchConfiguration.Auto();
                auto.setIsShow(1);
                auto.setSequence(i + 1);
                mSearchConfiguration.setAuto(auto);
            } else if (itemList.get(i).equals("Year")) {
                SearchConfigurationJsonBean.SearchConfiguration.Year year = new SearchConfigurationJsonBean.SearchConfiguration.Year();
                year.setIsShow(1);
                year.setSequence(i + 1);
                mSearchConfiguration.setYear(year);
            } else if (itemList.get(i).equals("InnerColorCode")) {
                SearchConfigurationJsonBean.SearchConfiguration.InnerColorCode innerColorCode = new SearchConfigurationJsonBean.SearchConfiguration.InnerColorCode();
                innerColorCode.setIsShow(1);
                innerColorCode.setSequence(i + 1);
                mSearchConfiguration.setInnerColorCode(innerColorCode);
            } else if (itemList.get(i).equals("ColorDesc")) {
                SearchConfigurationJsonBean.SearchConfiguration.ColorDesc colorDesc = new SearchConfigurationJsonBean.SearchConfiguration.ColorDesc();
                colorDesc.setIsShow(1);
                colorDesc.setSequence(i + 1);
                mSearchConfiguration.setColorDesc(colorDesc);
            } else if (itemList.get(i).equals("ColorGroup")) {
                SearchConfigurationJsonBean.SearchConfiguration.ColorGroup colorGroup = new SearchConfigurationJsonBean.SearchConfiguration.ColorGroup();
                colorGroup.setIsShow(1);
                colorGroup.setSequence(i + 1);
                mSearchConfiguration.setColorGroup(colorGroup);
            } else if (itemList.get(i).equals("ColorType")) {
                SearchConfigurationJsonBean.SearchConfiguration.ColorType colorType = new SearchConfigurationJsonBean.SearchConfiguration.ColorType();
                colorType.setIsShow(1);
                colorType.setSequence(i + 1);
                mSearchConfiguration.setColorType(colorType);
            }
        }

        for (int i = 0; i < itemHideList.size(); i++) {
            this.typeQueryCommit.add(itemHideList.get(i));
            if (itemHideList.get(i).equals("StandardCode")) {
                SearchConfigurationJsonBean.SearchConfiguration.StandardCode standardCode = new SearchConfigurationJsonBean.SearchConfiguration.StandardCode();
                standardCode.setIsShow(0);
                // Hidden sequences start after the last shown one; with two shown items and hidden
                // [ColorDesc], ColorDesc gets 2 + 1 + 0 = 3, with isShow 0.
                standardCode.setSequence(itemList.size() + 1 + i);
                mSearchConfiguration.setStandardCode(standardCode);
            } else if (itemHideList.get(i).equals("Manufacturer")) {
                SearchConfigurationJsonBean.SearchConfiguration.Manufacturer manufacturer = new SearchConfigurationJsonBean.SearchConfiguration.Manufacturer();
                manufacturer.setIsShow(0);
                manufacturer.setSequence(itemList.size() + 1 + i);
                mSearchConfiguration.setManufacturer(manufacturer);
            } else if (itemHideList.get(i).equals("Auto")) {
                SearchConfigurationJsonBean.SearchConfiguration.Auto auto = new SearchConfigurationJsonBean.SearchConfiguration.Auto();
                auto.setIsShow(0);
                auto.setSequence(itemList.size() + 1 + i);
                mSearchConfiguration.setAuto(auto);
            } else if (itemHideList.get(i).equals("Year")) {
                SearchConfigurationJsonBean.SearchConfiguration.Year year = new SearchConfigurationJsonBean.SearchConfiguration.Year();
                year.setIsShow(0);
                year.setSequence(itemList.size() + 1 + i);
                mSearchConfiguration.setYear(year);
            } else if (itemHideList.get(i).equals("InnerColorCode")) {
                SearchConfigurationJsonBean.SearchConfiguration.InnerColorCode innerColorCode = new SearchConfigurationJsonBean.SearchConfiguration.InnerColorCode();
                innerColorCode.setIsShow(0);
                innerColorCode.setSequence(itemList.size() + 1 + i);
                mSearchConfiguration.setInnerColorCode(innerColorCode);
            } else if (itemHideList.get(i).equals("ColorDesc")) {
                SearchConfigurationJsonBean.SearchConfiguration.ColorDesc colorDesc = new SearchConfigurationJsonBean.SearchConfiguration.ColorDesc();
                colorDesc.setIsShow(0);
                colorDesc.setSequence(itemList.size() + 1 + i);
                mSearchConfiguration.setColorDesc(colorDesc);
            } else if (itemHideList.get(i).equals("ColorGroup")) {
                SearchConfigurationJsonBean.SearchConfiguration.ColorGroup colorGroup = new SearchConfigurationJsonBean.SearchConfiguration.ColorGroup();
                colorGroup.setIsShow(0);
                colorGroup.setSequence(itemList.size() + 1 + i);
                mSearchConfiguration.setColorGroup(colorGroup);
            } else if (itemHideList.get(i).equals("ColorType")) {
                SearchConfigurationJsonBean.SearchConfiguration.ColorType colorType = new SearchConfigurationJsonBean.SearchConfiguration.ColorType();
                colorType.setIsShow(0);
                colorType.setSequence(itemList.size() + 1 + i);
                mSearchConfiguration.setColorType(colorType);
            }
        }

        // Codes that are in neither list are never set on mSearchConfiguration, so Gson writes
        // whatever the bean holds by default for them.
        searchConfigurationJsonBean.setSearchConfiguration(mSearchConfiguration);
        String jsonString = new Gson().toJson(searchConfigurationJsonBean);
        Log.d("sydara_debug", jsonString);

        // The server receives this converted string in the SearchConfigurationJson form field.
        JsonToXml jsonToXml = new JsonToXml.Builder(jsonString).build();
        Log.d("sydara_debug", jsonToXml.toString());
        jsonConfiguration = jsonToXml.toString();

        return jsonConfiguration;
    }


    /**
     * Builds a list with one entry per recognised menu code: shown items get isShow 1 and sequence
     * i + 1, hidden items get isShow 0 and sequences from itemList.size() + 1. Unknown strings are
     * skipped, and a code listed twice produces two entries.
     */
    public String makePersonaliseConfigurationJson() {
        String jsonConfiguration = "";

        DefaultMenuJsonBean defaultMenuJsonBean = new DefaultMenuJsonBean();
        List<DefaultMenuJsonBean.DefaultMenuBean> mDefaultMenuBeans = new ArrayList<>();

        // Each branch writes the same literal code it matched, so the code sent to the server is
        // the item string itself.
        for (int i = 0; i < this.itemList.size(); i++) {
            this.typeQueryCommit.add(this.itemList.get(i));
            if (itemList.get(i).equals("OemSearch")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("OemSearch");
                defaultMenuBean.setIsShow(1);
                defaultMenuBean.setSequence(i + 1);
                mDefaultMenuBeans.add(defaultMenuBean);
            } else if (itemList.get(i).equals("StandardSearch")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("StandardSearch");
                defaultMenuBean.setIsShow(1);
                defaultMenuBean.setSequence(i + 1);
                mDefaultMenuBeans.add(defaultMenuBean);
            } else if (itemList.get(i).equals("FleetSearch")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("FleetSearch");
                defaultMenuBean.setIsShow(1);
                defaultMenuBean.setSequence(i + 1);
                mDefaultMenuBeans.add(defaultMenuBean);
            } else if (itemList.get(i).equals("ApplyFormula")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("ApplyFormula");
                defaultMenuBean.setIsShow(1);
                defaultMenuBean.setSequence(i + 1);
                mDefaultMenuBeans.add(defaultMenuBean);
            } else if (itemList.get(i).equals("CustomSearch")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("CustomSearch");
                defaultMenuBean.setIsShow(1);
                defaultMenuBean.setSequence(i + 1);
                mDefaultMenuBeans.add(defaultMenuBean);
            } else if (itemList.get(i).equals("CustomerManage")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("CustomerManage");
                defaultMenuBean.setIsShow(1);
                defaultMenuBean.setSequence(i + 1);
                mDefaultMenuBeans.add(defaultMenuBean);
            } else if (itemList.get(i).equals("PriceManage")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("PriceManage");
                defaultMenuBean.setIsShow(1);
                defaultMenuBean.setSequence(i + 1);
                mDefaultMenuBeans.add(defaultMenuBean);
            }
        }

        // With shown [OemSearch, PriceManage] and hidden [FleetSearch], the sequences are 1, 2 and
        // then 2 + 1 + 0 = 3.
        for (int i = 0; i < itemHideList.size(); i++) {
            this.typeQueryCommit.add(itemHideList.get(i));
            if (itemHideList.get(i).equals("OemSearch")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("OemSearch");
                defaultMenuBean.setIsShow(0);
                defaultMenuBean.setSequence(itemList.size() + 1 + i);
                mDefaultMenuBeans.add(defaultMenuBean);
            } else if (itemHideList.get(i).equals("StandardSearch")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("StandardSearch");
                defaultMenuBean.setIsShow(0);
                defaultMenuBean.setSequence(itemList.size() + 1 + i);
                mDefaultMenuBeans.add(defaultMenuBean);
            } else if (itemHideList.get(i).equals("FleetSearch")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("FleetSearch");
                defaultMenuBean.setIsShow(0);
                defaultMenuBean.setSequence(itemList.size() + 1 + i);
                mDefaultMenuBeans.add(defaultMenuBean);
            } else if (itemHideList.get(i).equals("ApplyFormula")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("ApplyFormula");
                defaultMenuBean.setIsShow(0);
                defaultMenuBean.setSequence(itemList.size() + 1 + i);
                mDefaultMenuBeans.add(defaultMenuBean);
            } else if (itemHideList.get(i).equals("CustomSearch")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("CustomSearch");
                defaultMenuBean.setIsShow(0);
                defaultMenuBean.setSequence(itemList.size() + 1 + i);
                mDefaultMenuBeans.add(defaultMenuBean);
            } else if (itemHideList.get(i).equals("CustomerManage")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("CustomerManage");
                defaultMenuBean.setIsShow(0);
                defaultMenuBean.setSequence(itemList.size() + 1 + i);
                mDefaultMenuBeans.add(defaultMenuBean);
            } else if (itemHideList.get(i).equals("PriceManage")) {
                DefaultMenuJsonBean.DefaultMenuBean defaultMenuBean = new DefaultMenuJsonBean.DefaultMenuBean();
                defaultMenuBean.setCode("PriceManage");
                defaultMenuBean.setIsShow(0);
                defaultMenuBean.setSequence(itemList.size() + 1 + i);
                mDefaultMenuBeans.add(defaultMenuBean);
            }
        }

        defaultMenuJsonBean.setDefaultMenuBean(mDefaultMenuBeans);
        String jsonString = new Gson().toJson(defaultMenuJsonBean);
        // Keeps only the text from the first "[" to the first "]" inclusive, so the wrapper object
        // is dropped and only the array is sent; for example, {"k":[{...},{...}]} becomes
        // [{...},{...}].
        String jsonArrayString = jsonString.substring(jsonString.indexOf("["), jsonString.indexOf("]") + 1);
        Log.d("sydara_debug", jsonArrayString);
        jsonConfiguration = jsonArrayString;

        return jsonConfiguration;
    }

    //提交查询配置信息（默认查询表单）
    protected void commitSearchConfigurationJson(String jsonString) {
        // Without a network connection, only a toast is shown; no dialog opens and no request is
        // sent.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            // UserId, Mode, SID, ModeUniqueId, BaseUrl, client and mContext are not declared in
            // this class and come from BaseActivity. Appending "" turns a null FormulaType or
            // payload into the text "null".
            FormBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("SearchConfigurationJson", jsonString + "")
                    .build();
            // The request is posted to BaseUrl joined with the oemSetDefaultSearch path.
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemSetDefaultSearch)
                    .post(body)
                    .build();

            // enqueue runs the call on an OkHttp worker thread, so the results go through mHandler
            // rather than touching the UI directly.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    // The exception text rides along as the message object; case 2 in mHandler
                    // shows the same fixed failure toast whatever it holds.
                    mHandler.obtainMessage(2, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only HTTP 200 is parsed; any other status closes the response and counts as
                    // a failure.
                    if (response.code() == 200) {
                        // string() reads the whole body and closes it, so no separate close is
                        // needed on this path.
                        String str = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            // The key is read exactly as spelled, "IsSucess". If the key is
                            // missing or the body is not JSON, an exception is thrown and caught
                            // below, and reported as a failure.
                            boolean result = jsonObject.getBoolean("IsSucess");
                            if (result) {
                                Message msg = new Message();
                                msg.what = 1;
                                // The success message is delayed by 1.5 seconds, so the loading
                                // dialog stays up a little longer before the toast, the broadcast
                                // and finish().
                                mHandler.sendMessageDelayed(msg, 1500);

                            } else {
                                mHandler.sendEmptyMessage(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(2);
                        }
                    } else {
                        // On a non-200 status the body is never read, so the response is closed
                        // here.
                        response.close();
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    //提交查询配置信息(首页菜单信息)
    protected void commitPersonaliseConfigurationJson(String jsonMenuString) {
        // Same flow as the search submit, but with no FormulaType field and a different endpoint,
        // and success is reported as message 3.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SearchConfigurationJson", jsonMenuString + "")
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.SetDefaultMenu)
                    .post(body)
                    .build();

            // As above, the callbacks run off the main thread and talk to the UI only through
            // mHandler.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    mHandler.obtainMessage(2, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String str = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            // The same "IsSucess" check as in the search submit; true posts
                            // message 3 after the delay, and false or any parse error posts
                            // message 2.
                            boolean result = jsonObject.getBoolean("IsSucess");
                            if (result) {
                                Message msg = new Message();
                                msg.what = 3;
                                mHandler.sendMessageDelayed(msg, 1500);

                            } else {
                                mHandler.sendEmptyMessage(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(2);
                        }
                    } else {
                        // A non-200 response is closed without reading the body, and the screen
                        // stays open.
                        response.close();
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }
}
