/*
 * Shows a vertical, scrolling list of live chat messages, each rendered as one styled line of text
 * in a bound item layout. Callers push a whole new list through refreshData. It swaps the
 * adapter's list, rebinds every row and scrolls to the newest entry. The first time more than
 * three messages are present, it also installs a fade over the top edge. Row clicks and long
 * clicks are forwarded to caller-set listeners with the row position and message. The adapter and
 * holder are inner classes, so they read the panel's context and listener fields directly.
 */
package com.belnerel.lib_live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerel.lib_core.util.Utils;
import com.belnerel.lib_live.bean.TJMessageBean;
import com.belnerel.lib_live.databinding.TjLiveChatItemViewBinding;
import com.tojoylive.sdk.widget.TJRadiusBackgroundSpan;

import java.util.ArrayList;
import java.util.List;

public class TJMessagePanelView extends RecyclerView {
    private Context mContext;
    AudienceAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    /**
     * This only holds the initial empty list. refreshData gives the adapter the caller's list
     * instead, and rows are read from that.
     */
    List<TJMessageBean> mList;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    Paint mPaint;
    /**
     * Save count returned by saveLayer in onDraw. onDrawOver restores it within the same frame.
     */
    private int layerId;
    /**
     * Set once the fade decoration is added, so refreshData installs it at most once.
     */
    private boolean isDrawTopGradualEffect;
    private LinearGradient linearGradient;

    public TJMessagePanelView(Context context) {
        this(context, null);
    }

    public TJMessagePanelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TJMessagePanelView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        mLayoutManager = new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false);
        setLayoutManager(mLayoutManager);

        mList = new ArrayList<>();
        mAdapter = new AudienceAdapter(mList);
        setAdapter(mAdapter);
    }

    /**
     * The adapter keeps the caller's list by reference. The list must not be null, because
     * getItemCount calls size() on it.
     */
    public void refreshData(List<TJMessageBean> list) {
        if (mAdapter != null) {
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
            int listSize = Utils.INSTANCE.getCount(mAdapter.getList());
            // Jumps to the newest message. Five messages scroll to index 4; an empty list scrolls
            // to 0.
            scrollToPosition(listSize > 0 ? listSize - 1 : 0);
            // For example, a refresh with four messages installs the fade. It then stays in place
            // even if later lists shrink back to three or fewer.
            if (!isDrawTopGradualEffect && listSize > 3) {
                doTopGradualEffect();
            }
        }

    }

    /**
     * Returns 0 when no adapter exists.
     */
    public int getListSize() {
        return mAdapter != null ? Utils.INSTANCE.getCount(mAdapter.getList()) : 0;
    }


    /**
     * onDraw runs before the rows and opens an offscreen layer, so the rows render into it.
     * onDrawOver runs after them and paints a gradient with DST_IN, which keeps the existing
     * pixels scaled by the gradient's alpha. Restoring the layer then blends the faded result onto
     * the view.
     */
    public void doTopGradualEffect() {
        isDrawTopGradualEffect = true;
        mPaint = new Paint();
        //DST_IN取两图层的交集部分，显示取后下面的图层（canvas的图）
        // 就是canvas画的图形,与后者形成的颜色都可以理解为目标，谁在前面无所谓
        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint.setXfermode(xfermode);
        // The gradient runs from transparent at y 0 to opaque black at y 100, in pixels. CLAMP
        // keeps it opaque below that, so rows past 100 px are untouched even though the painted
        // rect is 200 px tall. Rows around y 50 are roughly half faded.
        linearGradient = new LinearGradient(0, 0, 0, 100,
                new int[]{Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
                super.onDraw(c, parent, state);

                // The layer covers the whole view, so every row is drawn into it before the mask
                // is applied.
                layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(),
                        null, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void onDrawOver(@NonNull Canvas canvas,
                                   @NonNull RecyclerView parent,
                                   @NonNull State state) {
                super.onDrawOver(canvas, parent, state);
                //给前面图层(canvas的图形)加上shader
                mPaint.setXfermode(xfermode);
                mPaint.setShader(linearGradient);
                //指定xy的位置上图形的绘制
                canvas.drawRect(0, 0, parent.getRight(), 200, mPaint);
                mPaint.setXfermode(null);
                // Pops the layer opened in onDraw, blending the masked rows onto the view.
                canvas.restoreToCount(layerId);
            }
        });
    }

    class AudienceAdapter extends RecyclerView.Adapter<AudienceHolder> {
        List<TJMessageBean> list;

        public AudienceAdapter(List<TJMessageBean> list) {
            this.list = list;
        }

        @Override
        public AudienceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the parent for correct layout params, but without attaching, because
            // the RecyclerView adds the row itself.
            return new AudienceHolder(TjLiveChatItemViewBinding.inflate(LayoutInflater.from(mContext),
                    parent, false));
        }

        @Override
        public void onBindViewHolder(AudienceHolder holder, int position) {
            holder.bindData(position, list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public void setList(List<TJMessageBean> list) {
            this.list = list;
        }

        public List<TJMessageBean> getList() {
            return list;
        }
    }

    class AudienceHolder extends ViewHolder {
        private TjLiveChatItemViewBinding mBinding;
        public AudienceHolder(TjLiveChatItemViewBinding tjLiveChatItemViewBinding) {
            super(tjLiveChatItemViewBinding.getRoot());
            this.mBinding = tjLiveChatItemViewBinding;
        }

        public void bindData(int position, TJMessageBean msgInfo) {
            if (TextUtils.isEmpty(msgInfo.getNikName())) {
                mBinding.liveMessageView.setText(msgInfo.getMsgText());
            } else {
                if (msgInfo.isAnchor()) {
                    // 接收到的消息是主播的消息，特殊处理下
                    if (msgInfo.getAtUserBean() != null && !TextUtils.isEmpty(msgInfo.getAtUserBean().getNickName())) {
                        String anchorName = "主播";
                        // Either the private marker or two spaces, placed between the @name and
                        // the message text.
                        String privateText = msgInfo.isPrivate() ? "（私密）" :"  ";
                        String atName = "  @" + msgInfo.getAtUserBean().getNickName();
                        SpannableStringBuilder nAtSpanStringBuilder = new SpannableStringBuilder();
                        TJRadiusBackgroundSpan anchorSpan = new TJRadiusBackgroundSpan(Color.parseColor("#FACD17"),
                                Color.parseColor("#000000"), 20f);
                        ForegroundColorSpan atForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3AD3FC"));
                        SpannableString anchorSpannableString = new SpannableString(anchorName);
                        anchorSpannableString.setSpan(anchorSpan, 0, anchorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        nAtSpanStringBuilder.append(anchorSpannableString);

                        SpannableString atSpannableString = new SpannableString(atName + privateText + msgInfo.getMsgText());
                        // Colours only the @name part. For nickname "Ann", atName is "  @Ann",
                        // length 6, so the two spaces, the @ and the name are coloured, but not
                        // the marker or the message.
                        atSpannableString.setSpan(atForegroundColorSpan, 0, atName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        nAtSpanStringBuilder.append(atSpannableString);
                        mBinding.liveMessageView.setText(nAtSpanStringBuilder);
                    } else {
                        SpannableStringBuilder nSpanBuilder = new SpannableStringBuilder("主播" + "  " + msgInfo.getMsgText());
                        TJRadiusBackgroundSpan mSpan = new TJRadiusBackgroundSpan(Color.parseColor("#FACD17"),
                                Color.parseColor("#000000"), 20f);
                        // Indices 0 to 2 cover exactly the two-character badge label built just
                        // above.
                        nSpanBuilder.setSpan(mSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mBinding.liveMessageView.setText(nSpanBuilder);
                    }
                } else {
                    SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(msgInfo.getNikName() + "  " + msgInfo.getMsgText());
                    ForegroundColorSpan namesSpan = new ForegroundColorSpan(Color.parseColor("#3AD3FC"));
                    // Colours only the nickname. For "Bo" + "  " + "hi", the span covers 0 to 2.
                    spanStringBuilder.setSpan(namesSpan, 0, msgInfo.getNikName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    mBinding.liveMessageView.setText(spanStringBuilder);
                }

            }
            // Listeners are set anew on each bind and capture that bind's position. The listener
            // fields are read at click time, so setters called later still take effect.
            mBinding.liveChatItemLayout.setOnClickListener(v -> {
                if (listener != null) listener.onClick(position, msgInfo);
            });
            mBinding.liveChatItemLayout.setOnLongClickListener(v -> {
                if (longClickListener != null) longClickListener.onClick(position, msgInfo);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, TJMessageBean msg);
    }

    public interface OnItemLongClickListener {
        void onClick(int position, TJMessageBean msg);
    }
}
