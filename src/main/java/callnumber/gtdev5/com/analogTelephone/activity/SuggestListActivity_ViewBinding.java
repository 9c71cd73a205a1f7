/*
 * Assigns six view fields of the suggestion list screen from one root view and releases them in
 * unbind. The binding is built on the UI thread after the layout is set, and every id must be
 * present, since each lookup is required and throws otherwise.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * Binds the refresh layout, list, title bar and progress bar of SuggestListActivity.
 */
public class SuggestListActivity_ViewBinding implements Unbinder {
  private SuggestListActivity target;

  @UiThread
  public SuggestListActivity_ViewBinding(SuggestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestListActivity_ViewBinding(SuggestListActivity target, View source) {
    this.target = target;

    // The view is checked against the library class PullToRefreshLayout, so the layout must
    // declare that type or a subclass of it.
    target.prSuList = Utils.findRequiredViewAsType(source, R.id.pr_su_list, "field 'prSuList'", PullToRefreshLayout.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field cl is filled from the id cl_, so renaming only one of the two breaks the match.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl_, "field 'cl'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields makes any later unbind throw rather than
    // touch the activity again.
    this.target = null;

    target.prSuList = null;
    target.rc = null;
    target.ivDis = null;
    target.tvTitle = null;
    target.cl = null;
    target.progressBar = null;
  }
}
