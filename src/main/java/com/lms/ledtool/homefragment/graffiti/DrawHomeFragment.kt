package com.lms.ledtool.homefragment.graffiti

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lms.ledtool.R
import com.lms.ledtool.homefragment.LEDBaseFragment
import com.lms.ledtool.util.SPUtils
import com.lms.ledtool.util.ToastNativeLayoutUtils
import com.zenviria.base.LogUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Random

class DrawHomeFragment : LEDBaseFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var toDoEmptyView: View
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var mFloatingActionButtonHandleWrite: FloatingActionButton
    private var itemTouchHelper: ItemTouchHelper? = null
    private var flag = false
    /**
     * Holds the list from the last reload; each reload replaces the reference, and
     * onOptionsMenu(false) saves it when items were moved.
     */
    var mToDoItemsArrayList: ArrayList<ToDoItem>? = null
    /**
     * Millisecond-precision pattern that stamps each new item created from the FAB.
     */
    val TIME_FORMAT = "yyyy-MM-dd HH:mm:ss:SSS"
    private lateinit var toDoRecyclerView: RecyclerViewEmptySupport
    private lateinit var mBasicListAdapter: GraffitiItemAdapter
    var showDrawLayout: Boolean = false

    private lateinit var mFloatingActionButtonLayout: View
    /**
     * Created in initListener; it slides the FAB layout in and out as the list scrolls.
     */
    private var mCustomRecyclerScrollViewListener: CustomRecyclerScrollViewListener? = null
    /**
     * Kept so onOptionsMenu can turn long-press dragging on and off after setup.
     */
    private var mCallback: ItemTouchHelperClass? = null

    override fun onFragmentVisible() {
        super.onFragmentVisible()

    }

    override fun onResume() {
        super.onResume()
        LogUtils.Sming("  DrawHomeFragment onResume ********  ")
        // The checks run one second after resume, and each of the three flags is tested on its
        // own, so more than one reload can run in a single pass. This method only reads the flags
        // and never clears them.
        toDoRecyclerView.postDelayed({
            if (HandleWriteActivity.isAdd) {
                LogUtils.Sming("  DrawHomeFragment onResume ********  isAdd ")
                mToDoItemsArrayList = MemoLocallyStoredDataUtils.getDrawData()
                mBasicListAdapter.setData(mToDoItemsArrayList)
            }
            if (HandleWriteSettingsActivity.refreshLayout) {
                refreshLayout()
            }
            if (HandleWriteShowActivity.isDelete) {
                mToDoItemsArrayList = MemoLocallyStoredDataUtils.getDrawData()
                mBasicListAdapter.setData(mToDoItemsArrayList)
            }
        }, 1000)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null root means the XML root's layout params are not resolved against a
        // parent.
        return inflater.inflate(R.layout.memo_fragment_detail, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toDoEmptyView = view.findViewById<View>(R.id.toDoEmptyView)
        mSwipeRefreshLayout = view.findViewById(R.id.mSwipeRefreshLayout)
        toDoRecyclerView = view.findViewById(R.id.toDoRecyclerView)
        mFloatingActionButtonLayout = view.findViewById(R.id.mFloatingActionButtonLayout)
        mFloatingActionButtonHandleWrite = view.findViewById(R.id.mFloatingActionButtonHandleWrite)
        // Must follow the lookups above, because initListener uses these lateinit views.
        initListener()
        view.findViewById<View>(R.id.shezhi_draw).setOnClickListener {
            startActivity(Intent(activity, HandleWriteSettingsActivity::class.java))
        }
        view.findViewById<View>(R.id.shouzhianya).setOnClickListener {}

    }

    fun initListener() {
        setHasOptionsMenu(true)
        mCustomRecyclerScrollViewListener = object : CustomRecyclerScrollViewListener() {
            override fun show() {
                mFloatingActionButtonLayout.animate().translationY(0F).setInterpolator(DecelerateInterpolator(2F)).start()
            }

            override fun hide() {
                // The cast assumes the FAB layout sits in a RelativeLayout; any other parent
                // throws ClassCastException.
                val layoutParams = mFloatingActionButtonLayout.layoutParams as RelativeLayout.LayoutParams
                val fabBottomMargin = layoutParams.bottomMargin
                // Moving down by its height plus its bottom margin takes the layout fully off
                // screen, for example 56 + 16 = 72 px.
                mFloatingActionButtonLayout.animate().translationY(mFloatingActionButtonLayout.height + fabBottomMargin.toFloat())
                    .setInterpolator(AccelerateInterpolator(2F))
                    .start()
            }
        }
        // The fragment's view is already set while onViewCreated runs, so this lookup finds the
        // empty-state view.
        toDoRecyclerView.setEmptyView(view?.findViewById(R.id.toDoEmptyView))
        toDoRecyclerView.setHasFixedSize(true)
        toDoRecyclerView.itemAnimator = DefaultItemAnimator()
        // Sets the layout manager before the scroll listener and adapter are attached.
        refreshLayout()
        toDoRecyclerView.addOnScrollListener(mCustomRecyclerScrollViewListener!!)
        mBasicListAdapter = GraffitiItemAdapter(
            activity,
            object : GraffitiItemAdapter.OnAdapterClickListener {
                override fun onClick(toDoItem: LifeListItemBean?) {
                    // A null item from the adapter throws here because of !!.
                    showDetailDialog(toDoItem!!)
                }

                override fun onItemClick(toDoItem: ToDoItem?) {
                    val intent = Intent(activity, HandleWriteShowActivity::class.java)
                    intent.putExtra("HandleWriteShowActivity", toDoItem!!)
                    startActivity(intent)
                }
            },
        )
        mCallback = ItemTouchHelperClass(mBasicListAdapter)
        // The helper drives dragging through mCallback, which forwards moves to the adapter.
        itemTouchHelper = ItemTouchHelper(mCallback!!)
        itemTouchHelper?.attachToRecyclerView(toDoRecyclerView)
        toDoRecyclerView.adapter = mBasicListAdapter
        mFloatingActionButtonHandleWrite.setOnClickListener(this)
        mSwipeRefreshLayout.setOnRefreshListener(this)
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // First load of the list. Later loads come from onResume and onRefresh.
        mToDoItemsArrayList = MemoLocallyStoredDataUtils.getDrawData()
        mBasicListAdapter.setData(mToDoItemsArrayList)
        initToolBar()
    }

    private fun refreshLayout() {
        // Only the stored value "1" selects one column. A missing key falls back to "2", so any
        // value other than "1" gives two columns.
        val defaultAllCardView =
            SPUtils.getString("sp_file_name", "is_liebiao_mode", "2") == "1"
        if (defaultAllCardView) {
            toDoRecyclerView.layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        } else {
            toDoRecyclerView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
    }

    /**
     * When true, this enables dragging, hides the FAB the same way as hide() above, and blocks
     * pull-to-refresh so it cannot conflict with the drag. When false, it reverses these steps.
     */
    fun onOptionsMenu(flag: Boolean) {
        if (flag) {
            mCallback?.setIsLongPressDragEnabled(true)
            val layoutParams =
                mFloatingActionButtonLayout.layoutParams as RelativeLayout.LayoutParams
            val fabBottomMargin = layoutParams.bottomMargin
            mFloatingActionButtonLayout.animate()
                .translationY(mFloatingActionButtonLayout.height + fabBottomMargin.toFloat())
                .setInterpolator(AccelerateInterpolator(2F))
                .start()
            mSwipeRefreshLayout.isEnabled = false
        } else {
            mCallback?.setIsLongPressDragEnabled(false)
            // Writes the order only when the adapter reports a move, so closing the mode without
            // changes skips the save.
            if (mBasicListAdapter.getItemMoved()) {
                mToDoItemsArrayList?.let {
                    MemoLocallyStoredDataUtils.saveToNewOrderFile(it)
                }
            }
            // Make FAB visible
            mFloatingActionButtonLayout.animate()
                .translationY(0F).setInterpolator(DecelerateInterpolator(2F)).start()
            mSwipeRefreshLayout.isEnabled = true
        }
    }

    fun onLoadMoreRequested() {}
    override fun onRefresh() {
        refreshData()
    }

    /**
     * The data is read at once, but the adapter update, the toast and the end of the spinner wait
     * 200 ms. The spinner stays visible until that runnable runs.
     */
    private fun refreshData() {
        mToDoItemsArrayList = MemoLocallyStoredDataUtils.getDrawData()
        toDoRecyclerView.postDelayed({
            mBasicListAdapter.setData(mToDoItemsArrayList)
            activity?.let {
                ToastNativeLayoutUtils.toast(it, R.string.shanchuchenggong)
            }
            // Without this line the refresh indicator would keep spinning.
            mSwipeRefreshLayout.isRefreshing = false
        }, 200)
    }

    private fun showDetailDialog(lifeListItemBean: LifeListItemBean) {

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mFloatingActionButtonHandleWrite -> {
                // Each colour channel comes from nextInt(160), so it ranges from 0 to 159 at full
                // alpha and the colour always stays fairly dark. For example, draws of 12, 159 and
                // 80 give argb(255, 12, 159, 80).
                val random = Random()
                val toDoItem = ToDoItem(
                    Color.argb(
                        255,
                        random.nextInt(160),
                        random.nextInt(160),
                        random.nextInt(160)
                    ),
                    "", SimpleDateFormat(TIME_FORMAT).format(Date())
                )
                val intent = Intent(activity, HandleWriteActivity::class.java)
                // HandleWriteActivity receives the item under the extra key "HandleWriteActivity".
                intent.putExtra("HandleWriteActivity", toDoItem)
                startActivity(intent)
            }
        }
    }

    private fun initToolBar() {

    }
}
