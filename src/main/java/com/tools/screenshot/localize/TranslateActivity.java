/*
 * Shows the translation credits screen: a collapsing toolbar with the app version, a list of
 * language and contributor credits, and a floating action menu for offering a translation or
 * reporting translation issues. onCreate builds the RecyclerView adapter chain and fills it from
 * two parallel string-array resources. It then expands the action menu, and a delayed runnable
 * collapses it again. The options menu adds an invite action that is shown only when
 * GoogleApiUtils reports availability. Both floating buttons open an email intent through
 * IntentUtils and do nothing when it returns null.
 */
package com.tools.screenshot.localize;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.HeaderAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.GoogleApiUtils;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.PackageUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TranslateActivity extends BackNavigableActivity {

  @BindView(R.id.version) TextView labelVersion;

  @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.translate) FloatingActionButton buttonTranslate;
    @BindView(R.id.report_issues) FloatingActionButton buttonReportIssues;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.multiple_actions_left) FloatingActionsMenu floatingActionsMenu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_translate, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs after onCreateOptionsMenu has inflated activity_translate, which must contain
        // R.id.invite, or findItem returns null.
        MenuItem inviteFriendsMenuItem = menu.findItem(R.id.invite);
        inviteFriendsMenuItem.setVisible(GoogleApiUtils.isAvailable(this));
        if (inviteFriendsMenuItem.isVisible()) {
            // The icon is tinted white only while the item is visible.
            inviteFriendsMenuItem.setIcon(DrawableUtils.getColoredDrawable(this, R.drawable.ic_group_add_black_24dp, Color.WHITE));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.invite) {
            // The invite text is formatted with Locale.ENGLISH: the invite_translator string, a
            // colon and a newline, then the app name, a dash and a fixed short link. The final
            // argument 1 is passed through to sendAppInvite.
            GoogleApiUtils.sendAppInvite(this, String.format(Locale.ENGLISH, "%s:\n%s - %s", getString(R.string.invite_translator), getString(R.string.app_name), "https://goo.gl/Xv989c"), 1);
            handled = true;
        } else {
            // Every other item falls through to the superclass, which decides whether it is
            // handled.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_translate);
    // Binding must follow setContentView, because ButterKnife looks up the annotated views in the
    // inflated layout.
    ButterKnife.bind(this);

    // A transparent expanded title keeps the toolbar title hidden while the toolbar is expanded.
    collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);

    labelVersion.setText(PackageUtils.getVersion(this));

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setHasFixedSize(true);

    CreditStickyHeaderAdapter stickyHeaderAdapter = new CreditStickyHeaderAdapter();
    final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(stickyHeaderAdapter);
    HeaderAdapter headerAdapter = new HeaderAdapter();
    ItemAdapter itemAdapter = new ItemAdapter();
    FastAdapter fastAdapter = new FastAdapter();
    // Stable ids are enabled on the innermost FastAdapter, and position-based state management
    // keys item state by adapter position.
    fastAdapter.withPositionBasedStateManagement(true).setHasStableIds(true);

    recyclerView.addItemDecoration(decoration);
    // The adapters nest with the sticky-header adapter outermost, wrapping the header adapter,
    // which wraps the item adapter, which wraps FastAdapter. The RecyclerView talks only to the
    // outermost one.
    recyclerView.setAdapter(stickyHeaderAdapter.wrap(headerAdapter.wrap(itemAdapter.wrap(fastAdapter))));

    // The two arrays are read as parallel lists indexed together, so contributors needs at least
    // as many entries as languages.
    String[] languages = getResources().getStringArray(R.array.languages);
    String[] contributors = getResources().getStringArray(R.array.contributors);
    // The first two entries are skipped
    for (int index = 2; index < languages.length; index++) {
        // Each pass adds one CreditItem; with 10 languages, indices 2 through 9 give 8 rows.
        itemAdapter.add(new IItem[]{new CreditItem(languages[index], contributors[index])});
    }

      // Keep the sticky headers in sync with the adapter's data
      stickyHeaderAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

          @Override
          public void onItemRangeInserted(int positionStart, int itemCount) {
              // invalidateHeaders drops the decoration's cached header views so they are rebuilt
              // for the changed data.
              decoration.invalidateHeaders();
          }

          @Override
          public void onItemRangeRemoved(int positionStart, int itemCount) {
              decoration.invalidateHeaders();
          }

          @Override
          public void onChanged() {
              decoration.invalidateHeaders();
          }
      });

      Drawable translateDrawable = DrawableUtils.getColoredDrawable(this, R.drawable.ic_translate_black_24dp, Color.WHITE);
      assert translateDrawable != null;
      buttonTranslate.setIconDrawable(translateDrawable);
      Drawable reportDrawable = DrawableUtils.getColoredDrawable(this, R.drawable.ic_report_black_24dp, Color.WHITE);
      assert reportDrawable != null;
      buttonReportIssues.setIconDrawable(reportDrawable);
      // The menu starts expanded so both actions are seen on entry, and the delay below converts 2
      // seconds to 2000 ms for postDelayed.
      floatingActionsMenu.expand();
      // Collapse the expanded menu again after two seconds
      floatingActionsMenu.postDelayed(new CollapseMenuRunnable(floatingActionsMenu),
              TimeUnit.MILLISECONDS.convert(2, TimeUnit.SECONDS));
  }

  @OnClick(R.id.report_issues)
  void reportIssues(View view) {
      Context context = view.getContext();
      // getEmailIntent may return null, and in that case no activity is started.
      Intent reportIssuesIntent = IntentUtils.getEmailIntent(context, context.getString(R.string.app_name),
              context.getString(R.string.report_translation_issues));
      if (reportIssuesIntent != null) {
          context.startActivity(reportIssuesIntent);
      }
  }

  @OnClick(R.id.translate)
  void translate(View view) {
      Context context = view.getContext();
      Intent translateIntent = IntentUtils.getEmailIntent(context, context.getString(R.string.app_name),
              context.getString(R.string.i_want_to_translate));
      if (translateIntent != null) {
          context.startActivity(translateIntent);
      }
  }

  /**
   * The menu is held only weakly so the delayed post does not keep the view, and through it the
   * activity, reachable after the activity is gone.
   */
  private static final class CollapseMenuRunnable implements Runnable {

      private final WeakReference<FloatingActionsMenu> menuReference;

      CollapseMenuRunnable(FloatingActionsMenu menu) {
          this.menuReference = new WeakReference<>(menu);
      }

      @Override
      public void run() {
          FloatingActionsMenu menu = menuReference.get();
          // run does nothing if the menu has been collected or the user already collapsed it.
          if (menu != null && menu.isExpanded()) {
              menu.collapse();
          }
      }
  }
}
