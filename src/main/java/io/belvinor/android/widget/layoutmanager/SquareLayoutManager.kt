/*
 * Lays out adapter items as a grid of columnCount columns that scrolls on both axes, shrinking
 * each item toward 0.8 scale as its center moves from the view's center. The scroll calls add
 * their delta to scrollX or scrollY, then layoutItems clamps it, scraps every child and re-adds
 * the visible cells from an anchor cell derived from that scroll. Item size comes from measuring
 * the anchor item after each onLayoutChildren, and every cell is assumed to share it.
 * animateToPosition drives the scroll with a ValueAnimator.
 */
package io.belvinor.android.widget.layoutmanager

import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.layout.animation.LayoutAnimationUpdater
import app.layout.animation.PageCountLazy
import app.layout.animation.ScrollEndListener
import app.layout.animation.SquareSnapHelper
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class SquareLayoutManager : RecyclerView.LayoutManager() {

  /**
   * Total vertical scroll in pixels; layoutItems pulls it back to 0 or maxScrollY only when a
   * delta pushes it past that edge.
   */
  var scrollY = 0L
  var scrollX = 0L
  var autoCenter = true
  var animator: ValueAnimator? = null
  val defaultPosition: Int = -1
  val columnCount: Int = 3
  /**
   * Cleared by the layoutItems run that auto-centers, so later runs keep the scroll as it is.
   */
  var needsCenter = true
  val visibleCountLazy: Lazy<Int> = lazy(PageCountLazy(this))
  var itemWidth = 0
  var itemHeight = 0
  val visibleCount: Int get() = visibleCountLazy.value
  /**
   * -1 tells layoutItems to measure the anchor item again; onLayoutChildren resets it, and
   * layoutItems then sets it to the item size or to centerX/centerY.
   */
  var periodY = -1f
  var periodX = -1f
  var centerY = -1f
  var centerX = -1f

  var anchorPosition = 0
  var currentPosition = 0

  var flingEnabled = true
  val snapHelper = SquareSnapHelper()

  /**
   * Set at the start of a scroll call and cleared when layoutItems ends, so the other axis reports
   * it cannot scroll only during that call.
   */
  var horizontalScrolling = false
  var verticalScrolling = false

  var onPositionSelected: (Int) -> Unit = {}

  /**
   * Scroll that brings the last column to the first column's place, e.g. itemWidth 200 with 3
   * columns gives 400; 0 until an item is measured.
   */
  val maxScrollX: Float
    get() = if (itemWidth == 0 || itemCount == 0) 0f
    else (itemWidth + 0F) * (columnCount - 1)

  val maxScrollY: Float
    get() = if (itemHeight == 0 || itemCount == 0) 0f
    else (itemHeight + 0F) * (visibleCount - 1)

  override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
    return RecyclerView.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  /**
   * With items present, resetting the periods makes layoutItems measure the anchor item again, and
   * the zero deltas skip the edge clamps.
   */
  override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
    if (state.itemCount == 0) {
      removeAndRecycleAllViews(recycler)
      return
    }
    periodX = -1f
    periodY = -1f
    //remove all stuffs
    detachAndScrapAttachedViews(recycler)
    layoutItems(recycler, 0, 0)
  }

  override fun canScrollVertically(): Boolean {
    // disallow this direction while scrolling horizontally
    return !horizontalScrolling
  }

  override fun canScrollHorizontally(): Boolean {
    // disallow this direction while scrolling vertically
    return !verticalScrolling
  }

  /**
   * Returns the delta layoutItems reports as consumed, which is 0 when the scroll hit an edge.
   */
  override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
    if (dx == 0 || childCount == 0) return 0
    horizontalScrolling = true
    if (abs(dx.toFloat()) < 1e-8f) return 0
    scrollX += dx.toLong()
    return layoutItems(recycler, dx, 0).x
  }

  override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
    if (dy == 0 || childCount == 0) return 0
    verticalScrolling = true
    if (abs(dy.toFloat()) < 1e-8f) return 0
    scrollY += dy.toLong()
    return layoutItems(recycler, 0, dy).y
  }

  /**
   * Clamps the scroll, rebuilds every visible child for the current scrollX and scrollY, and
   * returns the delta it treats as consumed; callers must add the delta to the scroll first.
   */
  fun layoutItems(recycler: RecyclerView.Recycler, inX: Int, inY: Int): Point {
    var dY = inY
    var dX = inX

    // 保证不会超过can scroll distance
    if (dY < 0 && scrollY < 0L) {
      // E.g. scrollY 30 and dy -50 leave scrollY at -20; it snaps to 0 and the call reports 0
      // consumed.
      scrollY = 0
      dY = 0
    }
    if (dY > 0 && scrollY >= maxScrollY) {
      scrollY = maxScrollY.toLong()
      dY = 0
    }
    if (dX < 0 && scrollX < 0L) {
      scrollX = 0
      dX = 0
    }
    if (dX > 0 && scrollX >= maxScrollX) {
      scrollX = maxScrollX.toLong()
      dX = 0
    }

    //addView && layout visible views
    val point = Point(dX, dY)

    detachAndScrapAttachedViews(recycler)
    var firstChild: View? = null
    var firstChildAnchor = -1

    // calculate visible view size
    if (periodY == -1f) {
      firstChildAnchor = anchorPosition
      firstChild = recycler.getViewForPosition(firstChildAnchor)
      measureChildWithMargins(firstChild, 0, 0)
      itemHeight = getItemHeight(firstChild)
      itemWidth = getItemWidth(firstChild)
    }

    // 使人视觉中心的y坐标
    centerY = height / 2f + itemHeight / 2f
    // 使人视觉中心的x坐标
    centerX = width / 2f + itemWidth / 2f


    // With visibleCount 5, centerPosition is 5 / 2 * 3 + 3 / 2 = 7, so from zero scroll rowOffset
    // moves scrollY to 2 * itemHeight and columnOffset moves scrollX to itemWidth.
    if (autoCenter && needsCenter) {
      needsCenter = false
      val centerPosition =
        visibleCount / 2 * columnCount + columnCount / 2 //vertical / 2 * 3 + horizontal / 2
      val currentPosition =
        if (this.defaultPosition != -1) this.defaultPosition else centerPosition
      onPositionSelected(currentPosition)
      this.currentPosition = currentPosition
      val rowOffset = rowOffset(currentPosition)
      val colOffset = columnOffset(currentPosition)
      scrollY += rowOffset.toLong()
      scrollX += colOffset.toLong()
    }

    // 计算offsetY，即在当前周期内已滚过的距离
    // 计算anchorY，即第一个Item的最上部的位置
    var offsetY = 0F
    var anchorY = 0F
    var anchorRow = 0
    // Past centerY every period is one item; centerY 600, itemHeight 200, scrollY 1050 gives
    // anchorRow floor(450 / 200) + 1 = 3 and offsetY 50.
    if (scrollY >= centerY) { //centerY = goalValue
      anchorY = 0F
      periodY = itemHeight + 0F
      anchorRow = floor(abs(scrollY - centerY).toDouble() / periodY).toInt() + 1
      offsetY = abs(scrollY - centerY) % periodY
    } else {
      // Before centerY the anchor item starts centered, e.g. height 1000 and itemHeight 200 give
      // anchorY 400; scrollY 100 then gives offsetY 100 and a top of 300.
      anchorY = if (itemHeight == 0) 0F else (height - itemHeight) / 2f
      periodY = centerY
      offsetY = abs(scrollY) % periodY
      anchorRow = 0
    }

    // 水平方向解释同上
    var offsetX = 0F
    var anchorX = 0F
    var anchorColumn = 0
    if (scrollX >= centerX) {
      anchorX = 0F
      periodX = itemWidth + 0F
      anchorColumn = floor(abs(scrollX - centerX).toDouble() / periodX).toInt() + 1
      offsetX = abs(scrollX - centerX) % periodX
    } else {
      anchorX = if (itemWidth == 0) 0F else (width - itemWidth) / 2f
      periodX = centerX
      offsetX = abs(scrollX) % periodX
      anchorColumn = 0
    }

    anchorY -= offsetY
    anchorX -= offsetX

    // Saved so the next re-measure fetches this position; e.g. anchorRow 3 and anchorColumn 1 give
    // 10.
    anchorPosition = anchorRow * columnCount + anchorColumn
    var position = anchorPosition
    var nextRow = 1
    val baseX = anchorX
    // position becomes -1 once it reaches itemCount, which ends the loop.
    loop@ while (position != -1) {
      val view =
        if (position == firstChildAnchor && firstChild != null) firstChild else recycler.getViewForPosition(position)
      // Cells up to the position that scrollX and scrollY point at are appended and later ones go
      // to index 0, which sets their drawing order.
      val row = floor(abs(scrollY) / (itemHeight + 0F)).toInt()
      val column = floor(
        abs(scrollX) / (itemWidth + 0F)
      ).toInt()
      val visiblePosition = row * columnCount + column

      if (position <= visiblePosition) {
        addView(view, -1)
      } else {
        addView(view, 0)
      }

      //measure itemView
      measureChildWithMargins(view, 0, 0)

      val left = anchorX.toInt()
      val top = anchorY.toInt()
      val right = left + getItemWidth(view)
      val bottom = top + getItemHeight(view)
      val childVerticalCenter = (top + bottom) / 2
      // Scale is 1 at the view's center and falls by 0.2 over half the view, e.g. height 1000 and
      // a child center at 750 give 0.9; the smaller axis value, at least 0.8, is applied to both.
      val scaleY = 1 - abs(height / 2 - childVerticalCenter).toFloat() / (height / 2) * 0.19999999f
      val childHorizontalCenter = (left + right) / 2
      val scaleX = 1 - abs(width / 2 - childHorizontalCenter).toFloat() / (width / 2) * 0.19999999f
      view.scaleX = max(min(scaleY, scaleX), 0.8f)
      view.scaleY = max(min(scaleY, scaleX), 0.8f)
      layoutDecoratedWithMargins(view, left, top, right, bottom)

      // Step right until the row ends or passes the bound, then start the next row at column
      // anchorColumn.
      if ((position + 1) % columnCount != 0) {
        anchorX += itemWidth
        if (anchorX > width - paddingRight) {
          anchorX = baseX
          anchorY += itemHeight
          if (anchorY > height - paddingBottom) break@loop
          // Each new row restarts at anchorColumn, e.g. anchorRow 3, anchorColumn 1 and nextRow 1
          // give 13.
          position = (anchorRow + nextRow) * columnCount + anchorColumn
          nextRow++
        } else {
          position++
        }
      } else {
        anchorX = baseX
        anchorY += itemHeight
        if (anchorY > height - paddingBottom) {
          break@loop
        }
        position = (anchorRow + nextRow) * columnCount + anchorColumn
        nextRow++
      }
      if (position >= itemCount) position = -1
    }
    horizontalScrolling = false
    verticalScrolling = false
    return point
  }

  /**
   * Ignores positions outside the adapter; duration is 200 to 400 ms within one item and 400 ms
   * per item beyond, taking the longer axis, e.g. rowOffset 500 with itemHeight 200 gives 1000 ms.
   */
  fun animateToPosition(position: Int) {
    if (position <= -1 || position >= itemCount) return
    cancelAnimation()

    val rowOffset = rowOffset(position)
    val colOffset = columnOffset(position)

    val rowProgress = abs(rowOffset) / (itemHeight + 0F)
    val colProgress = abs(colOffset) / (itemWidth + 0F)

    val rowDuration = if (abs(rowOffset) <= itemHeight + 0F) 200 + 200 * rowProgress else 400 * rowProgress
    val columnDuration =
      if (abs(colOffset) <= itemWidth + 0F) 200 + 200 * colProgress else 400 * colProgress
    val duration = max(rowDuration, columnDuration).toLong()

    animator = ValueAnimator.ofFloat(0F, duration.toFloat()).apply {
      this.duration = duration
      interpolator = DecelerateInterpolator()
      addUpdateListener(LayoutAnimationUpdater(this@SquareLayoutManager, scrollX.toFloat(), colOffset, duration, scrollY.toFloat(), rowOffset))
      addListener(ScrollEndListener(this@SquareLayoutManager, position))
      start()
    }

  }

  override fun onScrollStateChanged(state: Int) {
    if (state == RecyclerView.SCROLL_STATE_DRAGGING) cancelAnimation()
  }

  fun cancelAnimation() {
    animator?.let {
      if (it.isStarted || it.isRunning) it.cancel()
    }
  }

  /**
   * Callers pass an adapter position; position % columnCount picks the column, e.g. position 7,
   * itemWidth 200 and scrollX 50 give 150 pixels to scroll.
   */
  fun columnOffset(colIndex: Int): Float {
    val index = colIndex % columnCount
    return (index * (itemWidth + 0F)) - abs(scrollX)
  }

  /**
   * position / columnCount picks the row, e.g. position 7, itemHeight 200 and scrollY 100 give
   * 300.
   */
  fun rowOffset(rowIndex: Int): Float {
    val index = rowIndex / columnCount
    return (index * (itemHeight + 0F)) - abs(scrollY)
  }

  fun getItemWidth(v: View): Int {
    val layoutParams = v.layoutParams as RecyclerView.LayoutParams
    return getDecoratedMeasuredWidth(v) + layoutParams.leftMargin + layoutParams.rightMargin
  }

  fun getItemHeight(v: View): Int {
    val layoutParams = v.layoutParams as RecyclerView.LayoutParams
    return getDecoratedMeasuredHeight(v) + layoutParams.topMargin + layoutParams.bottomMargin
  }

  /**
   * flingEnabled is read only here, so changing it after attachment leaves the snap helper as it
   * was.
   */
  override fun onAttachedToWindow(recyclerView: RecyclerView?) {
    if (flingEnabled) {
      snapHelper.attachToRecyclerView(recyclerView)
    }
  }

  override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
    animateToPosition(position)
  }

}
