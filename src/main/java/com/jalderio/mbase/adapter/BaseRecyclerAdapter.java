/*
 * Displays a list of IVisitable items in a RecyclerView. getItemViewType asks each item for its
 * type through the ITypeFactory, the factory creates the matching holder, and the holder binds
 * itself from the whole list and its position. When load-more is open, one footer row backed by a
 * single FrameLayout container follows the last item. A scroll listener added on attach calls
 * scrollLoadMore once the end is visible, which sets the shared mLoadStatus to LOADING and calls
 * the load-more listener. The caller then reports back through loadSuccess, loadFailed or
 * loadNoData. The factory, setOpenLoadMore and the load-more listener must be set before
 * attaching.
 */
package com.jalderio.mbase.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;

public class BaseRecyclerAdapter<V extends IVisitable> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /**
     * Required before any row is created or typed, since onCreateViewHolder and getItemViewType
     * call it without a null check.
     */
    private ITypeFactory mTypeFactory;

    /**
     * View type of the footer row; an item whose type returns this same value would also be given
     * a footer holder in onCreateViewHolder.
     */
    private static int TYPE_ITEM_FOOTER = 0x101;

    /**
     * One container for the footer, created lazily by setFooterView or onCreateViewHolder;
     * setFooterView only swaps its children, so a footer holder already made shows the new
     * content.
     */
    private FrameLayout mFooterView;

    private IOnLoadMoreListener mLoadMoreListener;

    private ItemClickListener mItemClickListener;

    private IOnLoadStatusChangeListener mLoadStatusChangeListener;

    /**
     * Kept so onDetachedFromRecyclerView can remove the listener bindEvent added; stays null when
     * bindEvent returns early.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    private Context mContext;

    /**
     * The second constructor replaces this with the caller's own list, so later changes to that
     * list change the rows and need a notify call.
     */
    private ArrayList<V> mDataList = new ArrayList<>();

    //默认关闭滑动到底部自动加载
    private boolean mOpenLoadMore = false;

    //默认关闭自动加载
    private boolean mIsAutoLoadMore = false;

    /**
     * Codes run 0 to 4 in declaration order; enum constants are single instances, so setLabel or
     * setCode changes them for every adapter.
     */
    public enum LoadStatus {
        LOAD_PREPARE("滑动加载更多数据", 0X00),
        LOADING("数据加载中", 0X01),
        LOAD_FAILED("数据加载失败", 0X02),
        LOAD_SUCCESS("数据加载成功", 0X03),
        LOAD_NO_DATA("没有更多数据", 0X04);

        private String label;
        private int code;

        LoadStatus(String label, int code) {
            this.label = label;
            this.code = code;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * Starts as LOAD_PREPARE, and binding the footer row resets it to that unless a load is
     * running or no data is left.
     */
    private LoadStatus mLoadStatus = LoadStatus.LOAD_PREPARE;

    /**
     * Full-width, wrap-content params shared by each footer container this adapter creates.
     */
    private FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Set by every getItemCount call to whether the list is empty; while true, scrollLoadMore
     * hides the footer and starts no load, so load-more never fires on an empty list.
     */
    private boolean mIsFirstLoad = true;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept as given, not copied.
     */
    public BaseRecyclerAdapter(ITypeFactory mTypeFactory, ArrayList<V> mDataList, Context context) {
        this.mTypeFactory = mTypeFactory;
        this.mDataList = mDataList;
        this.mContext = context;
    }

    //必须设置Type定义类，用来定义item各类型
    public BaseRecyclerAdapter setTypeFactory(ITypeFactory typeFactory) {
        this.mTypeFactory = typeFactory;
        return this;
    }

    //底部静态布局写法1：通过资源布局设定底部
    public BaseRecyclerAdapter setFooterView(int footerLayoutId) {
        // Creates the container on first use, then clears it so it holds only the newly inflated
        // layout; mContext must be set.
        if (mFooterView == null) {
            mFooterView = new FrameLayout(mContext);
            mFooterView.setLayoutParams(mParams);
        }
        removeFooterView();
        mFooterView.addView(View.inflate(mContext, footerLayoutId, null));
        return this;
    }

    //底部静态布局写法2：通过View对象设定底部
    public BaseRecyclerAdapter setFooterView(@NonNull View footerView) {
        if (mFooterView == null) {
            mFooterView = new FrameLayout(mContext);
            mFooterView.setLayoutParams(mParams);
        }
        removeFooterView();
        mFooterView.addView(footerView);
        return this;
    }

    public View getFooterView() {
        return mFooterView;
    }

    private void removeFooterView() {
        if (mFooterView != null) {
            mFooterView.removeAllViews();
        }
    }

    // 设置开启滑动到底部触发加载更多状态
    public BaseRecyclerAdapter setOpenLoadMore(boolean openLoad) {
        // When true, getItemCount reports one extra row at the end for the footer; bindEvent reads
        // the flag only on attach, so turning it on later adds the row but no scroll listener.
        this.mOpenLoadMore = openLoad;
        return this;
    }

    // 设置是否开启滑动进入底部触发自动加载
    public BaseRecyclerAdapter setAutoLoadMore(boolean autoLoad) {
        // In auto mode a load starts from onScrolled as soon as the end is visible, without
        // waiting for scrolling to stop.
        this.mIsAutoLoadMore = autoLoad;
        return this;
    }

    // 开启自动加载更多，必须设置
    public void setOnLoadMoreListener(IOnLoadMoreListener loadMoreListener) {
        // Needed before attaching: bindEvent adds no scroll listener without it, and
        // scrollLoadMore hides the footer while it is null.
        this.mLoadMoreListener = loadMoreListener;
    }

    // 设置加载状态变化监听
    public void setOnLoadStatusChangeListener(IOnLoadStatusChangeListener loadStatusChangeListener) {
        this.mLoadStatusChangeListener = loadStatusChangeListener;
    }

    /**
     * Shows the footer and starts a load only from PREPARE, SUCCESS or FAILED; FAILED passes
     * isRetry true, the other two false. During LOADING or LOAD_NO_DATA nothing is called, so
     * repeated scroll events at the end do not start a second load.
     */
    private void scrollLoadMore() {
        if (mLoadMoreListener == null || mIsFirstLoad) {
            mFooterView.setVisibility(View.GONE);
            return;
        }
        mFooterView.setVisibility(View.VISIBLE);
        switch (mLoadStatus) {
            case LOAD_PREPARE:
            case LOAD_SUCCESS:
                updateLoadStatus(LoadStatus.LOADING);
                mLoadMoreListener.onLoadMore(false);
                break;
            case LOAD_FAILED:
                updateLoadStatus(LoadStatus.LOADING);
                mLoadMoreListener.onLoadMore(true);
                break;
        }

    }

    /**
     * Every status change goes through here, so a status listener sees each one; the field is
     * updated before the listener runs.
     */
    private void updateLoadStatus(LoadStatus status) {
        this.mLoadStatus = status;
        if (mLoadStatusChangeListener != null) {
            mLoadStatusChangeListener.onLoadStatusChanged(status);
        }
    }

    // 加载成功调用
    public void loadSuccess() {
        // Lets the next scroll to the end start another load.
        updateLoadStatus(LoadStatus.LOAD_SUCCESS);
    }

    // 重置为滑动加载更多数据状态
    private void loadPrepare() {
        updateLoadStatus(LoadStatus.LOAD_PREPARE);
    }

    // 加载失败调用
    public void loadFailed() {
        // The next load started from the end passes isRetry true to the listener.
        updateLoadStatus(LoadStatus.LOAD_FAILED);
    }

    // 没有更多数据时调用
    public void loadNoData() {
        // Scrolling to the end then starts no load until loadSuccess or loadFailed sets another
        // status.
        updateLoadStatus(LoadStatus.LOAD_NO_DATA);
    }

    // 更新item局部
    public void notifyItemDataChanged(int posisiton) {
        this.notifyItemChanged(posisiton);
    }

    // 更新item局部
    public void notifyItemDataChanged(V t) {
        // indexOf matches by equals and takes the first match; an item not in the list is ignored.
        int position = mDataList.indexOf(t);
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    //添加一堆数据
    public void addDataAll(Collection<V> list) {
        // Locks on the adapter itself; a null or empty collection returns before any change or
        // notify.
        synchronized (this) {
            if (list == null || list.isEmpty()) {
                return;
            }
            getData().addAll(list);
            // The new items start at the old size: with 10 items and 5 added, size is 15 and the
            // inserted range is 10 to 14.
            notifyItemRangeInserted(getData().size() - list.size(), list.size());
            notifyItemRangeChanged(getData().size() - list.size(), list.size());
        }
    }

    //添加一堆数据
    public void addDataAll(Collection<V> list, int position) {
        synchronized (this) {
            if (list == null || list.isEmpty()) {
                return;
            }
            // position must be from 0 to the list size, or ArrayList.add throws; the notify ranges
            // start at the same position.
            mDataList.addAll(position, list);
            notifyItemRangeInserted(position, list.size());
            notifyItemRangeChanged(position, list.size());
        }
    }

    //添加一个元素
    public void addData(V v, int position) {
        this.mDataList.add(position, v);
        this.notifyItemInserted(position);
    }

    //添加一个元素
    public void addData(V v) {
        this.mDataList.add(v);
        // The new item's index is the new size minus one.
        this.notifyItemInserted(getData().size() - 1);
    }

    //移除一个元素
    public void removeData(int index) {
        // Only the upper bound is checked, so an index at or past the end does nothing.
        if (index < getData().size()) {
            this.notifyItemRemoved(index);
            this.mDataList.remove(index);
        }
    }

    public void removeData(int index, int count) {
        // With 10 items, index 7 and count 3 removes items 7 to 9, while count 4 fails the check
        // and nothing happens; clearing the sub-list removes them from the backing list.
        if (index + count <= getData().size()) {
            this.mDataList.subList(index, index + count).clear();
            this.notifyItemRangeRemoved(index, count);
        }
    }

    /**
     * When set, holders get the bindTo overload that takes the listener.
     */
    public void setOnItemClick(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Returns the adapter's own list, so changes made through it also need a notify call to reach
     * the RecyclerView.
     */
    public Collection<V> getData() {
        return mDataList;
    }

    /**
     * After this, getItemCount marks the list as empty, which stops load-more until data arrives.
     */
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer holders are built by the factory's one-argument method around the shared
        // container, which is created here if setFooterView was never called.
        if (TYPE_ITEM_FOOTER == viewType) {
            if (mFooterView == null) {
                mFooterView = new FrameLayout(mContext);
                mFooterView.setLayoutParams(mParams);
            }
            return mTypeFactory.createViewHolder(mFooterView);
        }
        // Item holders get an inflater from the adapter's context, not from parent.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return mTypeFactory.createViewHolder(parent, viewType, inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerViewHolder holder, final int position) {
        // This also clears LOAD_FAILED, so the next load at the end is a plain load with isRetry
        // false. A running load and LOAD_NO_DATA are kept.
        if (isFooterView(position)) {
            if (mLoadStatus != LoadStatus.LOADING && mLoadStatus != LoadStatus.LOAD_NO_DATA) {
                loadPrepare();
            }
        } else {
            if (null != mItemClickListener) {
                // getData returns the ArrayList field, so the cast holds; the holder reads its
                // item from the whole list by position.
                holder.bindTo((ArrayList) getData(), position, mItemClickListener);
            } else {
                holder.bindTo((ArrayList) getData(), position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every count query refreshes mIsFirstLoad as a side effect.
        mIsFirstLoad = mDataList.isEmpty();
        if (mOpenLoadMore) {
            // With 10 items this returns 11, and position 10 is the footer.
            return mDataList.size() + 1;
        } else {
            return mDataList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterView(position)) {
            return TYPE_ITEM_FOOTER;
        }
        // The item reports its own view type through the factory.
        return mDataList.get(position).type(mTypeFactory);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseRecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isFooterView(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid the footer spans every column.
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        // In a grid the footer takes a full row and every other row one span; this replaces any
        // span lookup set before.
        if (mLayoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) mLayoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFooterView(position)) {
                        return gridManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
        bindEvent(recyclerView, mLayoutManager);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(mScrollListener);
    }

    private void bindEvent(RecyclerView recyclerView, final RecyclerView.LayoutManager mLayoutManager) {
        // Load-more must be open and its listener set at attach time, or no scroll listener is
        // added.
        if (!mOpenLoadMore || mLoadMoreListener == null) {
            return;
        }
        recyclerView.addOnScrollListener(mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当手指完全离开屏幕时加载，而不是在滑动中加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 未开启自动加载时，停止滑动且到达底部才加载
                    if (!mIsAutoLoadMore && mOpenLoadMore && findLastVisibleItemPosition(mLayoutManager) + 1 ==
                            getItemCount()) {
                        // Reached when scrolling stops with the footer visible: with 10 items the
                        // count is 11, and a last visible position of 10 gives 10 + 1 == 11.
                        scrollLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // In auto mode the first scroll step that does not reach the end turns auto mode
                // off until setAutoLoadMore(true) is called again; loads then wait for the idle
                // state.
                if (mIsAutoLoadMore && findLastVisibleItemPosition(mLayoutManager) + 1 ==
                        getItemCount()) {
                    // 自动加载：滑动到底部即加载
                    scrollLoadMore();
                } else if (mIsAutoLoadMore) {
                    // 未到达底部时关闭自动加载
                    mIsAutoLoadMore = false;
                }
            }
        });
    }

    /**
     * Returns -1 for any other layout manager, so the end checks never match while load-more is
     * open, because the count is then at least 1.
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Takes the entry for the last span, not the largest position across spans.
            int[] lastPositions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            return lastPositions[lastPositions.length - 1];
        }
        return -1;
    }

    private boolean isFooterView(int position) {
        // Every position at or after the last one counts as the footer; calling getItemCount here
        // also refreshes mIsFirstLoad.
        return mOpenLoadMore && position >= (getItemCount() - 1);
    }

    /**
     * 定义状态变化接口
     */
    public interface IOnLoadStatusChangeListener {
        // 加载状态变化
        void onLoadStatusChanged(@NonNull LoadStatus status);
    }

    /**
     * An implementation should end each load with loadSuccess, loadFailed or loadNoData; until
     * then the status stays LOADING and no further load starts.
     */
    public interface IOnLoadMoreListener {
        // 加载更多，isRetry：加载失败后如果想重新加载，会为true，其余情况为false。
        void onLoadMore(boolean isRetry);
    }
}
