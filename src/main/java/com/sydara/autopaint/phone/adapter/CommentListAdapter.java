/*
 * Binds comment records to list rows. Each row shows the shop name, time, translated field labels,
 * brand, product, colour code, formula version, content, car model, repair sites decoded from a
 * comma-separated index list, and a formula-result label chosen from a numeric code. The comment
 * picture and the car-part picture are fetched asynchronously with Glide. Each ImageView carries
 * its URL under a keyed tag, so late callbacks can tell whether the recycled row still belongs to
 * them. The comment picture, the car-part picture and the delete icon all use the adapter itself
 * as click listener, carry their row position as their plain tag, and forward clicks to the one
 * OnImgClickListener registered through setOnImgClickListener.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.MyCommentsListBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListAdapter extends AdapterBase<MyCommentsListBean.DataBean.DatasBean> implements View.OnClickListener {

    /**
     * Both constructors overwrite this with the "UserLevel" preference, again passing "1" as the
     * default.
     */
    private String userLevel = "1";
    private Context context;
    /**
     * Set only by the two-argument constructor, which also hands the same list to the base class;
     * it stays null after the one-argument constructor.
     */
    List<MyCommentsListBean.DataBean.DatasBean> mList;
    private int mPosition;

    public CommentListAdapter(Context context) {
        super(context);
        this.context = context;
        userLevel = PrefUtils.getString(context, "UserLevel", "1");
    }

    public CommentListAdapter(Context context, List<MyCommentsListBean.DataBean.DatasBean> list) {
        super(context, list);
        this.context = context;
        mList = list;
        userLevel = PrefUtils.getString(context, "UserLevel", "1");
    }

    /**
     * Reuses the row and its ViewHolder when a view is passed in; otherwise inflates
     * item_comment_list and caches its children in a new ViewHolder stored as the view tag. Every
     * field is then rebound from the item at this position, including clearing or hiding parts
     * that have no data, because a recycled row still shows whatever its previous item set.
     */
    @Override
    public View getView(final int position, View view, ViewGroup root) {
        mPosition = position;
        final ViewHolder viewHolder;
        MyCommentsListBean.DataBean.DatasBean model;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Passes the parent for layout params but with attachToRoot false, since the list view
            // attaches the returned row itself.
            view = getLayoutInflater().inflate(R.layout.item_comment_list, root, false);
            viewHolder.tv_item_username = (TextView) view.findViewById(R.id.tv_item_username);
            viewHolder.tv_item_message_time = (TextView)view.findViewById(R.id.tv_item_message_time);  //评论时间
            viewHolder.tv_item_comment_content = (TextView) view.findViewById(R.id.tv_item_comment_content);
            viewHolder.tv_item_comment_brand = (TextView) view.findViewById(R.id.tv_item_comment_brand);//品牌
            viewHolder.tv_item_comment_product = (TextView) view.findViewById(R.id.tv_item_comment_product);//产品
            viewHolder.tv_item_comment_colorcode = (TextView) view.findViewById(R.id.tv_item_comment_colorcode);//雅图编码
            viewHolder.tv_item_comment_version = (TextView) view.findViewById(R.id.tv_item_comment_version);//配方版本
            viewHolder.tv_item_formula_result_state = (TextView) view.findViewById(R.id.tv_item_formula_result_state);//配方结果
            viewHolder.tv_item_car = (TextView) view.findViewById(R.id.tv_item_car);
            viewHolder.iv_comment_pic = (ImageView) view.findViewById(R.id.iv_comment_pic);//中间的评论图片
            viewHolder.iv_comment_pic_carpart = (ImageView) view.findViewById(R.id.iv_comment_pic_carpart);//车身区域部位图片
            viewHolder.iv_share_comment_delete = (ImageView) view.findViewById(R.id.iv_share_comment_delete);

            viewHolder.tv_item_comment_carpart_fy = (TextView) view.findViewById(R.id.tv_item_comment_carpart_fy);//维修部位-固定
            viewHolder.tv_item_comment_carpart = (TextView) view.findViewById(R.id.tv_item_comment_carpart);//维修部位-实际
            viewHolder.tv_item_comment_brand_fy = (TextView) view.findViewById(R.id.tv_item_comment_brand_fy);//品牌-固定
            viewHolder.tv_item_comment_product_fy = (TextView) view.findViewById(R.id.tv_item_comment_product_fy);//产品名称-固定
            viewHolder.tv_item_comment_colorcode_fy = (TextView) view.findViewById(R.id.tv_item_comment_colorcode_fy);//雅图编码-固定
            viewHolder.tv_item_comment_version_fy = (TextView) view.findViewById(R.id.tv_item_comment_version_fy);//版本-固定
            viewHolder.tv_item_formula_result_state_fy = (TextView) view.findViewById(R.id.tv_item_formula_result_state_fy);//配方结果-固定
            viewHolder.tv_item_comment_content_fy = (TextView) view.findViewById(R.id.tv_item_comment_content_fy);//评论-固定
            viewHolder.tv_item_car_fy = (TextView) view.findViewById(R.id.tv_item_car_fy);//车型-固定
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        model = getItem(position);
        viewHolder.tv_item_message_time.setText(model.getTime());                                    //评论时间
        viewHolder.tv_item_username.setText(model.getShopName());                        //用户名
        //region 国际化
        viewHolder.tv_item_comment_brand_fy.setText(UICommUtility.getTranslateControlValue("MyCommentPage"
                , "Lbl_mycomment_brand", "Brand"));

        // Labels are rewritten on every bind from a page name, a key and an English text given as
        // the third argument, all from MyCommentPage keys except the repair-site label below.
        viewHolder.tv_item_comment_product_fy.setText(UICommUtility.getTranslateControlValue("MyCommentPage"
                , "Lbl_mycomment_product", "System"));

        viewHolder.tv_item_comment_colorcode_fy.setText(UICommUtility.getTranslateControlValue("MyCommentPage"
                , "Lbl_mycomment_yatu_code", "Yatu No."));

        viewHolder.tv_item_comment_version_fy.setText(UICommUtility.getTranslateControlValue("MyCommentPage"
                , "Lbl_mycomment_version", "Version"));

        viewHolder.tv_item_formula_result_state_fy.setText(UICommUtility.getTranslateControlValue("MyCommentPage"
                , "Lbl_mycomment_formula_result", "FormulaResult"));

        viewHolder.tv_item_comment_content_fy.setText(UICommUtility.getTranslateControlValue("MyCommentPage"
                , "Lbl_mycomment_content", "Comment"));

        viewHolder.tv_item_car_fy.setText(UICommUtility.getTranslateControlValue("MyCommentPage", "Lbl_mycomment_car", "Model"));

        // The repair-site label is the one label taken from AddCommentPage keys, the same page
        // whose keys name the parts and formula results further down.
        viewHolder.tv_item_comment_carpart_fy.setText(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_carpart", "Repair Site"));
        //endregion

        viewHolder.tv_item_comment_brand.setText(model.getBrand());                    //品牌名称
        viewHolder.tv_item_comment_product.setText(model.getProduct());
        viewHolder.tv_item_comment_colorcode.setText(model.getColorCode());            //雅图编码
        viewHolder.tv_item_comment_version.setText(model.getFormulaVersionDate());      //配方版本
        //comment content
        viewHolder.tv_item_comment_content.setText(model.getContent());
        viewHolder.tv_item_car.setText(model.getModel());                           //汽车型号
        // getAutoPartNames throws on any non-numeric piece. The whole repair-site field is then
        // blanked rather than partly filled.
        try {
            viewHolder.tv_item_comment_carpart.setText(getAutoPartNames(model.getAutoParts()));          //汽车维修部位
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.tv_item_comment_carpart.setText("");
        }

        final String imgUrl = model.getImageURL();
        // The image URL is this row's identity for the async load. A recycled row overwrites
        // this tag, so the callbacks below act only if the view still shows a comment with the
        // same picture.
        viewHolder.iv_comment_pic.setTag(R.id.imageloader_uri, imgUrl);                //评论图片
        // The literal text "null" counts as a missing URL. The view is hidden and its drawable
        // cleared so a recycled row doesn't keep the previous comment's picture; because the tag
        // was already replaced above, a request still running for that earlier picture finds a
        // mismatch and is dropped.
        if ("".equals(imgUrl) || imgUrl == null || "null".equals(imgUrl)) {
            viewHolder.iv_comment_pic.setVisibility(View.GONE);
            viewHolder.iv_comment_pic.setImageDrawable(null);
        } else {
            try {
                // Glide keeps using its memory cache (skipMemoryCache(false)) but stores nothing
                // on disk, so an image not in memory is downloaded again; picture_missing is
                // registered as this request's error image.
                Glide
                        .with(context)
                        .load(imgUrl)
                        .error(R.drawable.picture_missing) //error
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failure for a URL this row no longer shows is ignored, so it can't
                        // hide the picture of the comment now bound here.
                        if (!TextUtils.equals(imgUrl, (String) viewHolder.iv_comment_pic.getTag(R.id.imageloader_uri))) {
                            return false;
                        }
                        viewHolder.iv_comment_pic.setClickable(false);
                        viewHolder.iv_comment_pic.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its normal failure handling on
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Re-enables clicks that an earlier failure on this view may have turned
                        // off; returning false lets the target below still receive the drawable.
                        viewHolder.iv_comment_pic.setClickable(true);
                        return false;
                    }
                }).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        String urlTag = (String) viewHolder.iv_comment_pic.getTag(R.id.imageloader_uri);
                        try {
                            // This compares the URL captured when the request started with the
                            // row's current tag, so a late image never lands on a row reused for
                            // another comment.
                            if (TextUtils.equals(imgUrl, urlTag)) {
                                viewHolder.iv_comment_pic.setImageDrawable(drawable);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Made visible right after the request starts; onLoadFailed hides it again only if the
            // load fails while the row still holds this URL.
            viewHolder.iv_comment_pic.setVisibility(View.VISIBLE);
        }

        final String imgUrlCarpart = model.getPartImageURL();
        // Uses its own tag key, imagecarpart_uri, so the two pictures' URL checks don't interfere
        // with each other or with the position stored later as the plain tag.
        viewHolder.iv_comment_pic_carpart.setTag(R.id.imagecarpart_uri, imgUrlCarpart);
        // Same empty, null and "null" test as the comment picture; this request registers no error
        // image.
        if ("".equals(imgUrlCarpart) || imgUrlCarpart == null || "null".equals(imgUrlCarpart)) {
            viewHolder.iv_comment_pic_carpart.setVisibility(View.GONE);
        } else {
            try {
                Glide
                        .with(context)
                        .load(imgUrlCarpart)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Same stale-row test as for the comment picture, keyed on
                        // imagecarpart_uri.
                        if (!TextUtils.equals(imgUrlCarpart, (String) viewHolder.iv_comment_pic_carpart.getTag(R.id.imagecarpart_uri))) {
                            return false;
                        }
                        viewHolder.iv_comment_pic_carpart.setClickable(false);
                        viewHolder.iv_comment_pic_carpart.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewHolder.iv_comment_pic_carpart.setClickable(true);
                        return false;
                    }
                }).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        String urlTag = (String) viewHolder.iv_comment_pic_carpart.getTag(R.id.imagecarpart_uri);
                        try {
                            if (TextUtils.equals(imgUrlCarpart, urlTag)) {
                                viewHolder.iv_comment_pic_carpart.setImageDrawable(drawable);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            viewHolder.iv_comment_pic_carpart.setVisibility(View.VISIBLE);
        }

        viewHolder.iv_comment_pic_carpart.setOnClickListener(this);
        // The plain tag now holds the row position for the click callback; keyed tags are stored
        // apart from it, so the URL checks above still work.
        viewHolder.iv_comment_pic_carpart.setTag(position);



        //相同用户显示删除评论键
        if ((model.getShopId() + "").equals(PrefUtils.getString(context, "SID", ""))) {
            viewHolder.iv_share_comment_delete.setVisibility(View.VISIBLE);

        } else {
            viewHolder.iv_share_comment_delete.setVisibility(View.GONE);
        }
        // All three clickable views share this adapter as listener; the receiver tells them apart
        // by the view passed in and reads the row from its plain tag.
        viewHolder.iv_share_comment_delete.setOnClickListener(this);
        viewHolder.iv_share_comment_delete.setTag(position);

        // Only the values 1 to 4 set the text. Any other value clears it.
        int formulaResult = model.getFormulaResult();//获取配方结果对应编号
        // The final else matters for recycling: without it a row would keep the result text of the
        // comment it showed before.
        if (1 == formulaResult) {
            viewHolder.tv_item_formula_result_state.setText(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_no_available", "Not available"));//不可用
        } else if (2 == formulaResult) {
            viewHolder.tv_item_formula_result_state.setText(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_major_available", "Available in major"));//重大调整
        } else if (3 == formulaResult) {
            viewHolder.tv_item_formula_result_state.setText(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_scro_available", "Fine tuning available"));//微量调整
        } else if (4 == formulaResult) {
            viewHolder.tv_item_formula_result_state.setText(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_directly_available", "Directly available"));//无需调整
        } else {
            viewHolder.tv_item_formula_result_state.setText("");
        }
        viewHolder.iv_comment_pic.setOnClickListener(this);//给图片添加监听事件
        // Set after the keyed URL tag, which this leaves untouched; the Glide callbacks above read
        // only the keyed tag.
        viewHolder.iv_comment_pic.setTag(position);
        return view;
    }

    /**
     * Single receiver for clicks on all three image views of every row; setOnImgClickListener must
     * have been called before any of them is clicked, since onClick calls it without a check.
     */
    public OnImgClickListener mPicClickListener;

    //设置回调监听
    public void setOnImgClickListener(OnImgClickListener listener) {
        this.mPicClickListener = listener;
    }

    //回调监听接口
    public interface OnImgClickListener {
        public void itemCommentImgClick(View view);
    }

    /**
     * Forwards the clicked view unchanged; its row position is in its plain tag as an Integer.
     */
    @Override
    public void onClick(View v) {
        mPicClickListener.itemCommentImgClick(v);
    }

    /**
     * Holds the child views found once at inflation so rebinding a recycled row skips
     * findViewById; the *_fy views receive translated labels, the others the item's data.
     */
    private static class ViewHolder {
        private TextView tv_item_comment_version;
        private TextView tv_item_comment_product;
        private TextView tv_item_formula_result_state;
        private TextView tv_item_username;//用户名称
        private TextView tv_item_message_time;
        private TextView tv_item_comment_content;//评论
        private TextView tv_item_comment_colorcode;//颜色编码
        private TextView tv_item_comment_brand;//品牌名称
        private TextView tv_item_car;//汽车型号
        private ImageView iv_comment_pic;//评论图片
        private ImageView iv_comment_pic_carpart;//车身部分图片
        private ImageView iv_share_comment_delete;//删除

        private TextView tv_item_comment_carpart;//汽车维修部位
        private TextView tv_item_comment_carpart_fy;//维修部位-固定
        //固定值 region 国际化
        private TextView tv_item_comment_brand_fy;//品牌-固定
        private TextView tv_item_comment_product_fy;//产品名称-固定
        private TextView tv_item_comment_colorcode_fy;//雅图编码-固定
        private TextView tv_item_comment_version_fy;//版本-固定
        private TextView tv_item_formula_result_state_fy;//配方结果-固定
        private TextView tv_item_comment_content_fy;//评论-固定
        private TextView tv_item_car_fy;//车型-固定
        //endregion
    }

    /**
     * @desc 根据AutoParts字段的索引得到对应的汽车维修部位
     */
    private String getAutoPartNames(String autoPartsIndex) {
        // Returns "" for null or empty input. Otherwise each comma-separated piece is parsed as an
        // int and mapped to a translated part name, with the names joined by commas; for example,
        // "1,6" gives the lblLeftFront text, a comma, then the lblHood text. A piece that isn't a
        // plain integer, such as " 6" or the empty piece in "1,,6", makes parseInt throw out of
        // the method.
        if (TextUtils.isEmpty(autoPartsIndex)) {
            return "";
        }
        String partNames = "";
        String[] partIndexes = autoPartsIndex.split(",");

        for (int i = 0; i < partIndexes.length; i++) {
            int partIndex = Integer.parseInt(partIndexes[i]);
            // The comma is added before the switch, so an index outside 1 to 12 contributes only
            // the separator: "1,13" yields the lblLeftFront text followed by a comma.
            if (partNames.length() > 0) {
                partNames += ",";
            }
            switch (partIndex) {
                case 1:
                    partNames += UICommUtility.getTranslateControlValue("AddCommentPage", "lblLeftFront", "Left front fender");
                    break;
                case 2:
                    partNames += UICommUtility.getTranslateControlValue("AddCommentPage", "lblLeftFrontDoor", "Left front door");
                    break;
                case 3:
                    partNames += UICommUtility.getTranslateControlValue("AddCommentPage", "lblLeftRearDoor", "Left rear door");
                    break;
                case 4:
                    partNames += UICommUtility.getTranslateControlValue("AddCommentPage", "lblRearLeft", "Left rear fender");
                    break;
                case 5:
                    partNames += UICommUtility.getTranslateControlValue("AddCommentPage", "lblFrontBumper", "Front bumper");
                    break;
                case 6:
                    partNames += UICommUtility.getTranslateControlValue("AddCommentPage", "lblHood", "Hood");
                    break;
                case 7:
                    partNames += UICommUtility.getTranslateControlValue("AddCommentPage", "lblRoofCover", "Roof cover");
                    break;
                case 8:
                    partNames += UICommUtility.getTranslateControlValue("AddCommentPage", "lblRearBumper", "Rear bumper");
                    break;
                case 9:
                    partNames += UICommUtility.getTranslateControlValue("AddCommentPage", "lblRightFront", "Right front fender");
                    break;
                case 10:
                    partNames += UICommUtility.getTranslateControlValue("AddCommentPage", "lblRightFrontDoor", "Right front door");
                    break;
                case 11:
                    partNames += UICommUtility.getTranslateControlValue("AddCommentPage", "lblRightRearDoor", "Right rear door");
                    break;
                case 12:
                    partNames += UICommUtility.getTranslateControlValue("AddCommentPage", "lblRightRear", "Right rear fender");
                    break;
            }
        }
        return partNames;
    }

}
