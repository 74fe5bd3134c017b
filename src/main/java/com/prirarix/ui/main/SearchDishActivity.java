/*
 * Searches dishes by name as the user types and lists the matching parties; tapping a row opens
 * that party's details. Text from the toolbar search field is debounced and passed to
 * SearchTextAction, search queries DataManager with the session token, and SearchDishSubscriber
 * receives the results on the main thread. Each row view carries its PartyInfo as a tag, and
 * onClick reads it from there.
 */
package com.prirarix.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.di.ForApplication;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.party.PartyDetailActivity;
import com.prirarix.ui.widget.DividerDecoration;
import com.prirarix.ui.widget.SparseViewHolder;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;

public class SearchDishActivity extends BaseToolbarActivity implements View.OnClickListener
{
    @Bind(R.id.partition_recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    DataManager mDataManager;
    @Inject
    SearchDishAdapter mAdapter;

    private Subscription mSearchSubscription;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_partition_layout;
    }

    @Override
    protected void setComponent(ActivityComponent component)
    {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle("");
        // Passing mToolbar as root attaches the layout and returns the toolbar itself, so the
        // lookups below search the whole toolbar; the rescuer button is hidden on this screen.
        View view = getLayoutInflater().inflate(R.layout.home_search_view_layout, mToolbar);
        ButterKnife.findById(view, R.id.rescuer_btn).setVisibility(View.GONE);
        EditText input = ButterKnife.findById(view, R.id.home_search_input);
        input.setHint("请输入菜名");
        // Text is delivered only after it has stayed unchanged for 300 ms, so fast typing sends
        // one query instead of one per key.
        mSearchSubscription = RxTextView.textChanges(input)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .debounce(300, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SearchTextAction(this));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unsubscribing stops debounced text from reaching search after the activity is gone.
        if (mSearchSubscription != null)
        {
            mSearchSubscription.unsubscribe();
        }
        mSearchSubscription = null;
    }

    void search(String text)
    {
        // Empty text clears the list instead of sending a query.
        if (TextUtils.isEmpty(text))
        {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        else
        {
            // Results are observed on the main thread so the subscriber can update the adapter and
            // views.
            mDataManager.searchDishes(UserSession.getInstance().getToken(), text, 8, 0).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SearchDishSubscriber(this));
        }
    }

    @Override
    public void onClick(View v)
    {
        // The tag is set in bindItemView, and the adapter gives this activity to every row as its
        // click listener.
        PartyInfo party = (PartyInfo) v.getTag();
        PartyDetailActivity.start(this, party.PartyId);
    }

    /**
     * Single view type: every row inflates search_dish_item_layout and shows the party name and
     * the dish name.
     */
    static class SearchDishAdapter extends BaseRecyclerAdapter<PartyInfo, RecyclerView.ViewHolder>
    {
        @Inject
        public SearchDishAdapter(@ForApplication Context context)
        {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            bindItemView((SparseViewHolder) holder, position);
        }

        public SparseViewHolder createItemHolder(ViewGroup parent, int viewType)
        {
            return new SparseViewHolder(inflater.inflate(R.layout.search_dish_item_layout, parent, false));
        }

        public void bindItemView(SparseViewHolder holder, int position)
        {
            // items, inflater and onItemClickListener come from BaseRecyclerAdapter.
            PartyInfo party = items.get(position);
            holder.itemView.setTag(party);
            holder.itemView.setOnClickListener(onItemClickListener);

            TextView partyText = holder.getView(R.id.search_party_text);
            TextView dishText = holder.getView(R.id.search_dish_text);

            partyText.setText(party.getPartyName());
            dishText.setText(party.DishName);
        }
    }
}
