/*
 * Binds each comment record from a list to a reusable row view, filling text fields from the
 * record and localized labels from UICommUtility, loading up to two pictures with Glide, and
 * deciding whether a delete icon appears. getView inflates the row layout only for a new view and
 * keeps its child views in a ViewHolder stored as the view's tag, so recycled views skip the
 * lookups. Before an image callback touches a view it compares a URL stored under a separate tag
 * key, so a late result does not land on a reused row. Clicks on the comment picture, the
 * repair-site picture and the delete icon all come to this adapter, which hands the view to the
 * registered OnImgClickListener; each of those views carries its row position as its plain tag.
 * Repair-site codes become a comma-joined list of localized part names.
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

public class CommentFormulaListAdapter extends AdapterBase<MyCommentsListBean.DataBean.DatasBean> implements View.OnClickListener {
    /**
     * Read from the "UserLevel" preference in both constructors, falling back to "1" when nothing
     * is stored.
     */
    private String userLevel = "1";
    /**
     * Only the list constructor sets this; the context-only constructor leaves it null. The same
     * list is also handed to the base adapter.
     */
    List<MyCommentsListBean.DataBean.DatasBean> mList;
    /**
     * Receives every click this adapter handles, through onClick; it is set by
     * setOnImgClickListener.
     */
    public OnImgClickListener mPicClickListener;
    private Context context;
    /**
     * Overwritten at the start of every getView call, so it holds the position bound most
     * recently, which is not necessarily a row the user touched.
     */
    private int mPosition;

    /**
     * Builds the adapter without a list. The context is kept for Glide and for the preference
     * reads here and in getView.
     */
    public CommentFormulaListAdapter(Context context) {
        super(context);
        this.context = context;
        userLevel = PrefUtils.getString(context, "UserLevel", "1");
    }

    public CommentFormulaListAdapter(Context context, List<MyCommentsListBean.DataBean.DatasBean> list) {
        super(context, list);
        this.context = context;
        this.mList = list;
        userLevel = PrefUtils.getString(context, "UserLevel", "1");
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        mPosition = position;
        ViewHolder holder = null;
        final ViewHolder viewHolder;
        // A new row is inflated with attachToRoot false because the parent list adds the row
        // itself. Every child view is looked up once and kept in the holder.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_comment_formula_list, parent, false);
            holder.tv_item_username = (TextView) convertView.findViewById(R.id.tv_item_username);
            holder.tv_item_message_time = (TextView) convertView.findViewById(R.id.tv_item_message_time);
            holder.tv_item_comment_content = (TextView) convertView.findViewById(R.id.tv_item_comment_content);
            holder.tv_item_comment_contact = (TextView) convertView.findViewById(R.id.tv_item_comment_contact);
            holder.tv_item_comment_carpart = (TextView) convertView.findViewById(R.id.tv_item_comment_carpart);
            holder.tv_item_formula_result_state_fy = (TextView)convertView.findViewById(R.id.tv_item_formula_result_state_fy);
            holder.tv_item_comment_content_fy = (TextView) convertView.findViewById(R.id.tv_item_comment_content_fy);
            holder.tv_item_comment_contact_fy = (TextView) convertView.findViewById(R.id.tv_item_comment_contact_fy);
            holder.tv_item_comment_carpart_fy = (TextView) convertView.findViewById(R.id.tv_item_comment_carpart_fy);
            holder.tv_item_car_fy = (TextView)convertView.findViewById(R.id.tv_item_car_fy);
            holder.tv_item_formula_result_state = (TextView) convertView.findViewById(R.id.tv_item_formula_result_state);
            holder.tv_item_car = (TextView) convertView.findViewById(R.id.tv_item_car);
            holder.iv_comment_pic = (ImageView) convertView.findViewById(R.id.iv_comment_pic);
            holder.iv_comment_pic_carpart = (ImageView) convertView.findViewById(R.id.iv_comment_pic_carpart);
            holder.iv_share_comment_delete = (ImageView)convertView.findViewById(R.id.iv_share_comment_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The anonymous Glide callbacks need a final reference, and holder cannot be final because
        // each branch assigns it.
        viewHolder = holder;
        final MyCommentsListBean.DataBean.DatasBean item = getItem(position);
        // Every text field is set on every bind, so a recycled row never keeps the previous
        // record's text.
        viewHolder.tv_item_message_time.setText(item.getTime());
        viewHolder.tv_item_username.setText(item.getShopName());
        // Labels are fetched again on each bind; each call passes a page name, a key and an
        // English text.
        viewHolder.tv_item_formula_result_state_fy.setText(UICommUtility.getTranslateControlValue("AddCommentPage","Lbl_addcomment_formula_result","FormulaResult"));
        viewHolder.tv_item_comment_content_fy.setText(UICommUtility.getTranslateControlValue("AddCommentPage","Lbl_addcomment_comment_content","Comment"));
        viewHolder.tv_item_comment_contact_fy.setText(UICommUtility.getTranslateControlValue("AddCommentPage","Lbl_addcomment_contract","Contract"));
        viewHolder.tv_item_comment_carpart_fy.setText(UICommUtility.getTranslateControlValue("AddCommentPage","Lbl_addcomment_carpart","Repair Site"));
        viewHolder.tv_item_car_fy.setText(UICommUtility.getTranslateControlValue("AddCommentPage","Lbl_addcomment_car","Model"));
        viewHolder.tv_item_comment_contact.setText(item.getContract());
        // The raw comma-separated part codes become readable names through getAutoPartNames.
        viewHolder.tv_item_comment_carpart.setText(getAutoPartNames(item.getAutoParts()));
        viewHolder.tv_item_comment_content.setText(item.getContent());
        viewHolder.tv_item_car.setText(item.getModel());

        final String imgUrl = item.getImageURL();
        // The image URL is stored under its own tag key so the image callbacks below can tell whether
        // this recycled view still shows the same item. This tag is separate from the plain
        // setTag(position) made further down, which does not overwrite it. Two items with the same
        // URL would both accept a late image, which is the same picture.
        viewHolder.iv_comment_pic.setTag(R.id.imageloader_uri,imgUrl);
        // A URL counts as present only when it is non-null, non-empty and not the literal text
        // "null". The equals calls on the constant side cannot throw on null.
        if(!"".equals(imgUrl)&& null!=imgUrl && !"null".equals(imgUrl)){
            try {
                // skipMemoryCache(false) keeps Glide's memory cache, while DiskCacheStrategy.NONE
                // writes nothing to disk, so a picture that has left memory is downloaded again.
                Glide.with(context)
                        .load(imgUrl)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The failed picture is hidden and made unclickable only when the view
                        // still carries this URL, so a failure cannot hide a newer row's picture.
                        if (TextUtils.equals(imgUrl, (String) viewHolder.iv_comment_pic.getTag(R.id.imageloader_uri))) {
                            viewHolder.iv_comment_pic.setClickable(false);
                            viewHolder.iv_comment_pic.setVisibility(View.GONE);
                        }
                        // Returning false leaves failure handling to Glide as usual instead of
                        // marking it consumed.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A successful load makes the picture clickable again after an earlier
                        // failure on this view turned clicks off.
                        viewHolder.iv_comment_pic.setClickable(true);
                        // Returning false lets Glide go on to deliver the drawable to the target
                        // below.
                        return false;
                    }
                }).into(new SimpleTarget<Drawable>() {

                    // A reused convertView may already show another row when the image arrives.
                    // The drawable is applied only if the view's URL tag still equals this item's
                    // image URL.
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The tag is read when the drawable arrives, not when the request started,
                        // so it reflects what the row shows now.
                        String currentUrl = (String) viewHolder.iv_comment_pic.getTag(R.id.imageloader_uri);
                        try {
                            if(TextUtils.equals(imgUrl,currentUrl)) {
                                viewHolder.iv_comment_pic.setImageDrawable(resource);
                            }
                        }catch (Exception e){

                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The view is shown before the load finishes; a later failure callback may hide it
            // again.
            viewHolder.iv_comment_pic.setVisibility(View.VISIBLE);
        }else{
            // With no usable URL the picture stays hidden, and no request is made.
            viewHolder.iv_comment_pic.setVisibility(View.GONE);
        }

        final String carpartImgUrl = item.getPartImageURL();
        // The repair-site picture follows the same pattern as the comment picture, with its own
        // tag key so the two URLs never overwrite each other.
        viewHolder.iv_comment_pic_carpart.setTag(R.id.imagecarpart_uri,carpartImgUrl);
        if(!"".equals(carpartImgUrl)&& null!=carpartImgUrl && !"null".equals(carpartImgUrl)){
            try {
                Glide.with(context)
                        .load(carpartImgUrl)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Hides only a view whose keyed tag still equals this request's URL.
                        if (TextUtils.equals(carpartImgUrl, (String) viewHolder.iv_comment_pic_carpart.getTag(R.id.imagecarpart_uri))) {
                            viewHolder.iv_comment_pic_carpart.setClickable(false);
                            viewHolder.iv_comment_pic_carpart.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Turns clicks back on for the repair-site picture once its image has
                        // loaded.
                        viewHolder.iv_comment_pic_carpart.setClickable(true);
                        return false;
                    }
                }).into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Read at delivery time and compared with the URL this request was made
                        // for.
                        String currentUrl = (String) viewHolder.iv_comment_pic_carpart.getTag(R.id.imagecarpart_uri);
                        try {
                            if(TextUtils.equals(carpartImgUrl,currentUrl)){
                                viewHolder.iv_comment_pic_carpart.setImageDrawable(resource);
                            }
                        }catch (Exception e){

                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shown right away; a later failure callback can still hide it.
            viewHolder.iv_comment_pic_carpart.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_comment_pic_carpart.setVisibility(View.GONE);
        }
        //修车位置
        viewHolder.iv_comment_pic_carpart.setOnClickListener(this);
        // The plain tag holds the row position for the click listener and is separate from the
        // keyed URL tag set above.
        viewHolder.iv_comment_pic_carpart.setTag(position);

        //删除按钮
        String strShopId = ""+item.getShopId();
        String storedSid = PrefUtils.getString(context,"SID","");
        if(strShopId.equals(storedSid)){
            viewHolder.iv_share_comment_delete.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_share_comment_delete.setVisibility(View.GONE);
        }
        viewHolder.iv_share_comment_delete.setOnClickListener(this);
        // Gives the delete icon its row position, read through the clicked view's plain tag.
        viewHolder.iv_share_comment_delete.setTag(position);

        //配方结果
        int formulaResult = item.getFormulaResult();
        // Only codes 1 to 4 set a label. Any other value clears the text.
        if (1 == formulaResult) {
            // Codes map as follows: 1 not available, 2 available in major, 3 fine tuning
            // available, 4 directly available.
            viewHolder.tv_item_formula_result_state.setText(UICommUtility.getTranslateControlValue("AddCommentPage","Lbl_addcomment_no_available","Not available"));
        } else if (2 == formulaResult) {
            viewHolder.tv_item_formula_result_state.setText(UICommUtility.getTranslateControlValue("AddCommentPage","Lbl_addcomment_major_available","Available in major"));
        } else if (3 == formulaResult) {
            viewHolder.tv_item_formula_result_state.setText(UICommUtility.getTranslateControlValue("AddCommentPage","Lbl_addcomment_scro_available","Fine tuning available"));
        } else if (4 == formulaResult) {
            viewHolder.tv_item_formula_result_state.setText(UICommUtility.getTranslateControlValue("AddCommentPage","Lbl_addcomment_directly_available","Directly available"));
        } else {
            viewHolder.tv_item_formula_result_state.setText("");
        }
        //图片点击
        viewHolder.iv_comment_pic.setOnClickListener(this);
        // Set after the image request, so the plain position tag and the keyed URL tag coexist on
        // the comment picture.
        viewHolder.iv_comment_pic.setTag(position);
        return convertView;
    }

    /**
     * Must be called before any tracked view is clicked, because onClick hands every click to this
     * listener.
     */
    public void setOnImgClickListener(OnImgClickListener listener) {
        this.mPicClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on unchanged; its plain tag holds the row position set in
        // getView.
        mPicClickListener.itemCommentImgClick(v);

    }

    /**
     * Single callback for comment-picture, repair-site-picture and delete-icon clicks.
     */
    public interface OnImgClickListener {
        void itemCommentImgClick(View view);
    }

    /**
     * Holds the child views found once when a row is inflated; getView stores it as the row's tag
     * and reads it back for recycled rows.
     */
    private static class ViewHolder {
        private TextView tv_item_username, tv_item_message_time, tv_item_comment_content, tv_item_comment_contact;
        private TextView tv_item_comment_carpart,tv_item_formula_result_state_fy,tv_item_comment_content_fy,tv_item_comment_contact_fy,tv_item_comment_carpart_fy;
        private TextView tv_item_car_fy,tv_item_formula_result_state, tv_item_car;
        private ImageView iv_comment_pic_carpart,iv_comment_pic, iv_share_comment_delete;
    }


    /*
     *修车部位
     */
    private String getAutoPartNames(String autoParts) {
        String partNames = "";
        // The literal text "null" is treated as empty, so it yields an empty result.
        if("null".equals(autoParts)){
            autoParts = "";
        }
        // A null argument also returns an empty string here, because the equals calls on the
        // constants return false for null and the last check catches it.
        if("".equals(autoParts)||"null".equals(autoParts)||null==autoParts) {
            return "";
        }else{
            // Splitting on commas does no trimming, so "1,2" yields two codes.
            String[] partIndexes = autoParts.split(",");
            for (int i = 0; i < partIndexes.length; i++) {
                // A piece that is not a plain integer, such as " 2" or an empty piece from "1,,2",
                // makes parseInt throw NumberFormatException, which this method does not catch.
                int partIndex = Integer.parseInt(partIndexes[i]);
                // The comma is added only before a known code, so an unknown code leaves no
                // separator. For "1,13,6" the result is the lblLeftFront text, then ",", then
                // the lblHood text. For "13,6" only the lblHood text appears, because nothing had
                // been written yet.
                if (partNames.length() > 0 && partIndex >= 1 && partIndex <= 12) {
                    partNames = partNames + ",";
                }
                // A code outside 1 to 12 matches no case and adds nothing.
                switch (partIndex) {
                    case 1:
                        partNames = partNames + UICommUtility.getTranslateControlValue("AddCommentPage","lblLeftFront","Left front fender");
                        break;
                    case 2:
                        partNames = partNames + UICommUtility.getTranslateControlValue("AddCommentPage","lblLeftFrontDoor","Left front door");
                        break;
                    case 3:
                        partNames = partNames + UICommUtility.getTranslateControlValue("AddCommentPage","lblLeftRearDoor","Left rear door");
                        break;
                    case 4:
                        partNames = partNames + UICommUtility.getTranslateControlValue("AddCommentPage","lblRearLeft","Left rear fender");
                        break;
                    case 5:
                        partNames = partNames + UICommUtility.getTranslateControlValue("AddCommentPage","lblFrontBumper","Front bumper");
                        break;
                    case 6:
                        partNames = partNames + UICommUtility.getTranslateControlValue("AddCommentPage","lblHood","Hood");
                        break;
                    case 7:
                        partNames = partNames + UICommUtility.getTranslateControlValue("AddCommentPage","lblRoofCover","Roof cover");
                        break;
                    case 8:
                        partNames = partNames + UICommUtility.getTranslateControlValue("AddCommentPage","lblRearBumper","Rear bumper");
                        break;
                    case 9:
                        partNames = partNames + UICommUtility.getTranslateControlValue("AddCommentPage","lblRightFront","Right front fender");
                        break;
                    case 10:
                        partNames = partNames + UICommUtility.getTranslateControlValue("AddCommentPage","lblRightFrontDoor","Right front door");
                        break;
                    case 11:
                        partNames = partNames + UICommUtility.getTranslateControlValue("AddCommentPage","lblRightRearDoor","Right rear door");
                        break;
                    case 12:
                        partNames = partNames + UICommUtility.getTranslateControlValue("AddCommentPage","lblRightRear","Right rear fender");
                        break;
                }
            }
            // When no known code was found, partNames is still empty and an empty string is
            // returned.
            if (partNames.length() > 0) {
                return partNames;
            }
            return "";
        }
    }

}
