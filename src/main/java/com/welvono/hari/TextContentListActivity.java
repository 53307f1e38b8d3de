/*
 * Shows a list of text content whose source is picked by the content_type extra: 1 loads a
 * category, 2 favorites and 3 recommended items, each through a task that onStart launches on an
 * IO dispatcher in scope. initViews may start an interstitial request, wires the adapter and
 * schedules the loading layout to hide; it reads binding, which only createContentView assigns.
 * showContentList and updateListWithAd are static entry points taking the activity: the first
 * fills the adapter and hooks AdManager, the second inserts ad placeholder items. Leaving by back
 * or up asks InterstitialAdManager to show an ad, then finishes. onDestroy releases the native ad
 * and cancels scope.
 */
package com.welvono.hari;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.welvono.hari.base.App;
import com.welvono.hari.data.AppDatabase;
import com.mood.qutoeshello.R;

import androidx.appcompat.app.ActionBar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import g.d.b.c.e.a.gk2;
import g.d.b.c.e.a.ok2;
import g.d.b.c.e.a.p8;
import g.d.b.c.e.a.yn2;

import app.AdManager;
import app.CategoryContentTask;
import app.FavoriteContentTask;
import app.InterstitialAdManager;
import app.InterstitialLoadCallback;
import app.RecommendContentTask;
import app.adapter.TextContentAdapter;
import app.base.BaseActivity;
import app.data.TextContent;
import app.data.TextContentDao;
import app.databinding.ActivityTextContentListBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class TextContentListActivity extends BaseActivity {

  /** The binding. */
  public ActivityTextContentListBinding binding;

  /**
   * Assigned in initViews from the database singleton's textContentDao.
   */
  public TextContentDao textContentDao;

  /** The adapter. */
  public TextContentAdapter adapter;

  /** The scope. */
  public final CoroutineScope scope = CoroutineScopeKt.MainScope();

  /** The content type. */
  public int contentType = 1;

  /**
   * onStart relies on this index order: index 0 keeps the default offset, and indexes 1 to 3 map
   * to offsets 42, 63 and 84.
   */
  public final List<String> languages = CollectionsKt.listOf(new String[]{"en", "es", "hi", "ar"});

  @Override
  public void initViews() {
    // A missing extra falls back to 1, the category list.
    contentType = getIntent().getIntExtra("content_type", 1);

    InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance();
    Context applicationContext = getApplicationContext();
    // A request starts only when none is running, none is cached and ads are switched on in App
    // and its config; isLoading is set first so another activity opening meanwhile does not start
    // a second request.
    if (!interstitialAdManager.isLoading && App.getInstance().showAd && interstitialAdManager.interstitialAds.isEmpty() && App.getInstance().adConfig.adShow != 0 && App.getInstance().adConfig.adInterstitial != 0) {
      interstitialAdManager.isLoading = true;
      InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(interstitialAdManager, null);
      AdRequest adRequest = new AdRequest.Builder().build();
      g.d.b.c.a.f.a.m(applicationContext, "Context cannot be null.");
      g.d.b.c.a.f.a.m("ca-app-pub-0000000000000000/2222222222", "AdUnitId cannot be null.");
      g.d.b.c.a.f.a.m(adRequest, "AdRequest cannot be null.");
      g.d.b.c.a.f.a.m(loadCallback, "LoadCallback cannot be null.");
      p8 interstitial = new p8(applicationContext, "ca-app-pub-0000000000000000/2222222222");
      yn2 requestInfo = adRequest.zzds();
      try {
        interstitial.b.G5(ok2.a(applicationContext, requestInfo), new gk2<>(loadCallback, interstitial));
      } catch (RemoteException e) {
        g.d.b.c.a.f.a.g3("#007 Could not call remote method.", e);
        // A RemoteException is passed to the same load callback as a failure with code 0, so
        // loadCallback gets a failure result in place of a request outcome.
        loadCallback.onAdFailedToLoad(new LoadAdError(0, "Internal Error.", "com.google.android.gms.ads", null, null));
      }
    }

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    textContentDao = AppDatabase.Companion.getInstance(getApplicationContext()).textContentDao();
    // The adapter starts empty; onStart checks this emptiness so category and recommended lists
    // are not reloaded on later starts.
    adapter = new TextContentAdapter(new ArrayList<>());

    binding.rvContent.setAdapter(adapter);
    binding.rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    adapter.addChildClickViewIds(R.id.quotesLayout);
    // Opens ContentOptionActivity for the tapped item's id. The position indexes adapter.getData(), which
    // may also hold ad placeholder items.
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        TextContent content = adapter.getData().get(position);
        Intent intent = new Intent(TextContentListActivity.this, ContentOptionActivity.class);
        intent.putExtra("content_id", content.id);
        TextContentListActivity.this.startActivity(intent);
      }
    });

    // Hides the loading layout even if updateListWithAd never runs. The value from Random.Default.nextLong(3, 4)
    // (always 3) is treated as seconds and scaled to milliseconds.
    binding.layoutLoading.postDelayed(new Runnable() {
      @Override
      public final void run() {
        binding.layoutLoading.setVisibility(View.GONE);
      }
    }, Random.Default.nextLong(3L, 4L) * 1000L);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    g.d.b.c.a.k.b nativeAd = adapter.nativeAd;
    if (nativeAd != null) {
      nativeAd.a();
    }
    adapter.nativeAd = null;
    // Clears the listener set in showContentList, which holds a reference to this activity.
    AdManager.getInstance().listener = null;
    // Cancelling scope cancels any content task still running for this activity.
    if (CoroutineScopeKt.isActive(scope)) {
      CoroutineScopeKt.cancel(scope, null);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    int type = this.contentType;
    CoroutineScope launchScope;
    CoroutineDispatcher dispatcher;
    Function2 block;
    // Unknown types return without loading. Favorites reload on every start, while category and
    // recommended lists load only while the adapter is empty; only favorites and recommended set a
    // title here.
    if (type != 1) {
      if (type != 2) {
        if (type != 3) {
          return;
        }
        if (adapter.getData().isEmpty()) {
          ActionBar actionBar = getSupportActionBar();
          if (actionBar != null) {
            actionBar.setTitle(getString(R.string.menu_recommend_text));
          }
          String currentLang = Locale.getDefault().getLanguage();
          // English and unsupported languages start from the default offset
          int offset = 21;
          // For example, a default language of es gives 42, en gives 21, and fr, which is not
          // listed, also gives 21.
          if (languages.contains(currentLang) && !Objects.equals(currentLang, languages.get(0))) {
            if (Objects.equals(currentLang, languages.get(1))) { //Spanish
              offset = 42;
            } else if (Objects.equals(currentLang, languages.get(2))) { //Hindi
              offset = 63;
            } else if (Objects.equals(currentLang, languages.get(3))) { //Arabic
              offset = 84;
            }
          }
          // Recommended launches here and returns, skipping the shared launch at the end of the
          // method.
          BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RecommendContentTask(this, offset, null));
        }
        return;
      }
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setTitle(getString(R.string.menu_favorites_text));
      }
      launchScope = this.scope;
      dispatcher = Dispatchers.getIO();
      block = new FavoriteContentTask(this, null);
    } else {
      // A missing category_id defaults to 1; it is read before the emptiness check.
      int categoryId = getIntent().getIntExtra("category_id", 1);
      if (!adapter.getData().isEmpty()) {
        return;
      }
      launchScope = this.scope;
      dispatcher = Dispatchers.getIO();
      block = new CategoryContentTask(this, categoryId, null);
    }
    BuildersKt.launch(launchScope, dispatcher, CoroutineStart.DEFAULT, block);
  }

  public static final void showContentList(TextContentListActivity activity, List list) {
    // A null list is ignored. If a native ad load is already running, only the listener is swapped
    // (code 0); otherwise the listener gets code 1 and a new load starts. The list is set in both
    // cases, after the load is requested.
    if (list != null) {
      if (AdManager.getInstance().isLoading) {
        AdManager.getInstance().listener = new unnamed.TextContentListAction(0, activity);
      } else {
        AdManager.getInstance().listener = new unnamed.TextContentListAction(1, activity);
        AdManager.getInstance().loadNativeAd(activity.getBaseContext(), "ca-app-pub-0000000000000000/3333333333");
      }
      activity.adapter.setList(list);
    }
  }

  @Override
  public View createContentView() {
    View view = getLayoutInflater().inflate(R.layout.activity_text_content_list, null, false);
    // missingId moves to the next view once the previous one is found, so the exception names the
    // first absent view; for example, a layout with banner but no layoutLoading reports
    // layoutLoading.
    int missingId = R.id.banner;
    LinearLayout banner = view.findViewById(R.id.banner);
    if (banner != null) {
      missingId = R.id.layoutLoading;
      LinearLayout layoutLoading = view.findViewById(R.id.layoutLoading);
      if (layoutLoading != null) {
        missingId = R.id.rvContent;
        RecyclerView rvContent = view.findViewById(R.id.rvContent);
        if (rvContent != null) {
          missingId = R.id.tvDataTip;
          TextView tvDataTip = view.findViewById(R.id.tvDataTip);
          if (tvDataTip != null) {
            // The cast requires the layout root to be a RelativeLayout.
            RelativeLayout root = (RelativeLayout) view;
            binding = new ActivityTextContentListBinding(root, banner, layoutLoading, rvContent, tvDataTip);
            return root;
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static final void updateListWithAd(TextContentListActivity activity) {
    // Hides the loading layout here as well, possibly before the timed hide scheduled in
    // initViews.
    activity.binding.layoutLoading.setVisibility(View.GONE);
    // Insert ad placeholder items once native ads are available
    if (!AdManager.getInstance().nativeAds.isEmpty()) {
      // Indexes refer to the list as it changes: with 12 items the first placeholder goes to index
      // 2, the originals shift by one, and the second lands at 10, leaving 7 content items between
      // them. Lists of 1 to 11 items get one placeholder at index 1; an empty list gets none.
      if (activity.adapter.getData().size() > 11) {
        activity.adapter.getData().add(2, new TextContent(0, null, 0, 0, null, 2, 31));
        activity.adapter.getData().add(10, new TextContent(0, null, 0, 0, null, 2, 31));
      } else if (activity.adapter.getData().size() > 0) {
        activity.adapter.getData().add(1, new TextContent(0, null, 0, 0, null, 2, 31));
      }
    }
    // getData() was changed directly, so the whole list is refreshed to show the inserted items.
    activity.adapter.notifyDataSetChanged();
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Up navigation takes the same path as back: a call to showAd with a null callback, then
    // finish.
    InterstitialAdManager.getInstance().showAd(this, null);
    finish();
    return super.onSupportNavigateUp();
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Back is handled on key up and returns true, so the superclass never receives it; other keys
    // pass through.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      InterstitialAdManager.getInstance().showAd(this, null);
      finish();
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }
}
