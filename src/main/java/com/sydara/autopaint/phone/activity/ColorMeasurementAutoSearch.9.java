package com.sydara.autopaint.phone.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.adapter.AdapterBase;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureResultBean;
import com.sydara.autopaint.phone.model.ColorMeasureSearchResultBean;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Activity listing color search results, where single formulas can be corrected through the
 * server. btnClickValue and correctSucceJson are keyed by row position.
 */
public class ColorMeasurementAutoSearch extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        XListView.IXListViewListener {
    private Handler handler;
    private QueryResultColorMeasureAdapter queryResultFinalAdapter;
    private int mButtonClickPosition;
    private Double AfterMeritValue;
    private int IsSold;
    private int mFormulaItemClickPosition;
    public Map<Integer,String> btnClickValue;
    public Map<Integer,String> correctSucceJson;
    private XListView listview_result;

    public class QueryResultColorMeasureAdapter extends AdapterBase<ColorMeasureSearchResultBean.DataBean> implements View.OnClickListener {
        /**
         * Counts correction requests still waiting for a reply. Callbacks find their row by
         * position, so the list is re-sorted only once this drops back to zero, when no reply can
         * still land on a row that has moved.
         */
        private int isCorrecttingFormulaMumber = 0;
        ViewHolder _Holder;

        // Sends a correction request for one row and updates the row and the sort order from the reply
        public void xiuzhengItemSingle(final int position) {
            try {
                mFormulaItemClickPosition = -1;
                mButtonClickPosition=position;
                // A negative position means no row was chosen; mButtonClickPosition still records
                // it.
                if (position < 0)
                    return;
                // Rows without a formula are ignored silently, while rows that can no longer be
                // corrected get a toast instead.
                if (!queryResultFinalAdapter.getList().get(position).isIsExistFormula()) {
                    return;
                }
                if(!queryResultFinalAdapter.getList().get(position).isIsCanCorrected()){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000111", "Corrected failed") +"!("+ UICommUtility.LanguageTranslateInfo("VP000105", "More Than three Stop correct") +")");
                    return;
                }
                _Holder.tv_change_color_after_value.getText().toString().trim();
                // Incremented before the request is sent; each completion path decrements it once.
                isCorrecttingFormulaMumber++;
                // Marks the row as busy and redraws it before the request goes out.
                queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(true);
                queryResultFinalAdapter.updataView(position, listview_result);
                final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), makeColorxiuZhengBodyJson());
                Request request = new Request.Builder().url((BaseUrl + IdeaApiService.GetAPICorrectDataLst)).post(body).build();
                client.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp runs this callback on a background thread, so row and view
                        // changes are posted through handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The reply can arrive after the list has changed, so a position
                                // past its end is skipped.
                                if (position > queryResultFinalAdapter.getCount())
                                    return;
                                try {
                                    btnClickValue.put(position,"");
                                    queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(false);
                                    queryResultFinalAdapter.getList().get(position).setIsHasColorMeasure(false);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                queryResultFinalAdapter.updataView(position, listview_result);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 100);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        isCorrecttingFormulaMumber--;
                        // A failed request puts back the row's previous sort key, so the coming
                        // re-sort returns the row to where it stood before the correction.
                        queryResultFinalAdapter.getList().get(position).setSortColorFlag(queryResultFinalAdapter.getList().get(position).getOldColorFlag());
                        if (isCorrecttingFormulaMumber == 0) {

                            final List<ColorMeasureSearchResultBean.DataBean> dataList = queryResultFinalAdapter.getList();
                            // The one-second delay lets the row updates posted above run before
                            // the rows are reordered.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Collections.sort(dataList, new Comparator<ColorMeasureSearchResultBean.DataBean>() {
                                        @Override
                                        public int compare(ColorMeasureSearchResultBean.DataBean o1, ColorMeasureSearchResultBean.DataBean o2) {
                                            // Ascending order: a row keyed 0.8 comes before one
                                            // keyed 1.5.
                                            return new Double(o1.getSortColorFlag()).compareTo(new Double(o2.getSortColorFlag()));
                                        }
                                    });
                                    queryResultFinalAdapter.setList(dataList);
                                    notifyDataSetChanged();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Only HTTP 200 is parsed; any other status resets the row and shows the
                        // generic failure toast.
                        if (response.code() == 200) {
                            // The body can be read only once; this one string is both parsed and
                            // kept for the row.
                            final String json = response.body().string();
                            Gson gson = new Gson();
                            ColorMeasureResultBean mColorMeasureResultBean = null;
                            try {
                                // Malformed JSON is logged and leaves the bean null.
                                mColorMeasureResultBean = gson.fromJson(json, ColorMeasureResultBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (mColorMeasureResultBean != null) {
                                Boolean mIsSucess = mColorMeasureResultBean.isIsSucess();
                                final String errorCode = mColorMeasureResultBean.getErrorCode();
                                if (mIsSucess) {
                                    if (mColorMeasureResultBean != null && mColorMeasureResultBean.getData() != null) {
                                        String newAfterValueText = mColorMeasureResultBean.getData().getColorFlag();
                                        // The flag arrives as text, and Double.valueOf accepts
                                        // only a dot as decimal separator, so "1,25" becomes
                                        // "1.25" before parsing and is then formatted again for
                                        // the current locale.
                                        newAfterValueText = LanguageLocal.ConvertDoubleToStringWithCurent(Double.valueOf(newAfterValueText.replace(",", ".")), 2);
                                        final String finalNewAfterValueText = newAfterValueText;
                                        // btnClickValue holds the result text shown for the row;
                                        // every failure path sets it to an empty string.
                                        btnClickValue.put(position,finalNewAfterValueText);
                                        queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(false);
                                        queryResultFinalAdapter.getList().get(position).setIsHasColorMeasure(true);
                                        queryResultFinalAdapter.getList().get(position).setHasCorrectFormulaJson(json);
                                        queryResultFinalAdapter.getList().get(position).setDiffRGB(mColorMeasureResultBean.getData().getDiffRGB());
                                        queryResultFinalAdapter.getList().get(position).setColorFlag(finalNewAfterValueText);
                                        queryResultFinalAdapter.getList().get(position).setShape(mColorMeasureResultBean.getData().getShape());
                                        queryResultFinalAdapter.getList().get(position).setSpectral(mColorMeasureResultBean.getData().getSpectral());
                                        // The sort key depends on whether the corrected value is
                                        // within AfterMeritValue. With AfterMeritValue 1.0, a
                                        // value of 0.8 sorts by the shape value (the spectral
                                        // value when IsSold is non-zero), while a value of 1.5
                                        // sorts by 1.5 itself. "0" or "1" records which of the two
                                        // the row shows.
                                        if (IsSold == 0) {
                                            if (LanguageLocal.ConvertStringToDoubleWithCurent(finalNewAfterValueText) <= AfterMeritValue)
                                                queryResultFinalAdapter.getList().get(position).setSortColorFlag(mColorMeasureResultBean.getData().getShape());
                                            else
                                                queryResultFinalAdapter.getList().get(position).setSortColorFlag(LanguageLocal.ConvertStringToDoubleWithCurent(finalNewAfterValueText));
                                            queryResultFinalAdapter.getList().get(position).setShapeOrSpecItemShow("0");
                                        } else {
                                            if (LanguageLocal.ConvertStringToDoubleWithCurent(finalNewAfterValueText) <= AfterMeritValue)
                                                queryResultFinalAdapter.getList().get(position).setSortColorFlag(mColorMeasureResultBean.getData().getSpectral());
                                            else
                                                queryResultFinalAdapter.getList().get(position).setSortColorFlag(LanguageLocal.ConvertStringToDoubleWithCurent(finalNewAfterValueText));
                                            queryResultFinalAdapter.getList().get(position).setShapeOrSpecItemShow("1");
                                        }
                                        // The raw reply is also kept per position, alongside the
                                        // copy stored on the row itself.
                                        correctSucceJson.put(position, json);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                queryResultFinalAdapter.updataView(position, listview_result);

                                            }
                                        }, 100);
                                    } else {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                btnClickValue.put(position,"");
                                                queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(false);
                                                queryResultFinalAdapter.getList().get(position).setIsHasColorMeasure(false);
                                                queryResultFinalAdapter.updataView(position, listview_result);
                                            }
                                        });
                                    }

                                } else {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            String ErrorTipInfo=UICommUtility.LanguageTranslateInfo("VP000111", "Corrected failed");
                                            if(errorCode==null)
                                                ToastUtils.show(ErrorTipInfo);
                                            else {
                                                // The server rejected the correction: the error code
                                                // is translated with an empty default, and the toast
                                                // shows both the translation and the raw code.
                                                String Info = UICommUtility.LanguageTranslateInfo(errorCode, "");
                                                ToastUtils.show(ErrorTipInfo+"!(" + Info + " " +errorCode+")");
                                            }
                                            btnClickValue.put(position,"");
                                            queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(false);
                                            queryResultFinalAdapter.getList().get(position).setIsHasColorMeasure(false);
                                            queryResultFinalAdapter.updataView(position, listview_result);
                                        }
                                    });
                                }
                            }

                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    btnClickValue.put(position,"");
                                    queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(false);
                                    queryResultFinalAdapter.getList().get(position).setIsHasColorMeasure(false);
                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000111", "Corrected failed"));
                                    queryResultFinalAdapter.updataView(position, listview_result);
                                }
                            });
                        }
                        // Reached on every response, whatever its status or content.
                        isCorrecttingFormulaMumber--;
                        if (isCorrecttingFormulaMumber == 0) {
                            final List<ColorMeasureSearchResultBean.DataBean> dataList = queryResultFinalAdapter.getList();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Collections.sort(dataList, new Comparator<ColorMeasureSearchResultBean.DataBean>() {
                                        @Override
                                        public int compare(ColorMeasureSearchResultBean.DataBean o1, ColorMeasureSearchResultBean.DataBean o2) {
                                            return new Double(o1.getSortColorFlag()).compareTo(new Double(o2.getSortColorFlag()));
                                        }
                                    });
                                    queryResultFinalAdapter.setList(dataList);
                                }
                            }, 1000);
                        }

                    }
                });
            } catch (Exception e) {
                // An exception while preparing or sending the request undoes the row's busy state,
                // going through handler as the callbacks do.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        isCorrecttingFormulaMumber--;
                        btnClickValue.put(position,"");
                        queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(false);
                        queryResultFinalAdapter.getList().get(position).setIsHasColorMeasure(false);
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000111", "Corrected failed"));
                        queryResultFinalAdapter.updataView(position, listview_result);
                    }
                });
            }

        }

    }


}
