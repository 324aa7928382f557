/*
 * Shows the tasks of one service as a vertical timeline list. onCreate binds the views, wires the
 * refresh spinner and adapter, then starts the spinner and calls onRefresh at once. onRefresh
 * posts the service id and the active user's token, and on an OK answer hands the parsed tasks to
 * the Adapter. The Adapter flattens each task and its sub tasks into one mixed list and picks a
 * row layout by each item's class. Each row shows a status dot, and its connector lines are hidden
 * at the list's first and last rows.
 */
package com.lansabex.findaccountant.modules.service;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.common.RefreshErrorListener;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.model.SubTask;
import com.lansabex.findaccountant.model.Task;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyServiceDetailActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.rvMain)
    RecyclerView mRVMain;

    @Bind(R.id.srlMain)
    SwipeRefreshLayout mSRLMain;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Read once from the launching intent's "myServiceId" extra and sent as "id" on every refresh.
     */
    String mMyServiceId;

    Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_service_detail);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout, and every later step in onCreate uses them.
        ButterKnife.bind(this);

        mSRLMain.setOnRefreshListener(this);
        mSRLMain.setColorSchemeResources(R.color.colorPrimary);

        setSupportActionBar(mToolbar);
        // The up arrow's clicks reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mMyServiceId = getIntent().getStringExtra("myServiceId");

        mAdapter = new Adapter(this);
        mRVMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRVMain.setAdapter(mAdapter);

        // Posting defers the spinner until the view has been attached and laid out, rather than
        // setting it during onCreate.
        mSRLMain.post(new Runnable() {
            @Override
            public void run() {
                mSRLMain.setRefreshing(true);
            }
        });
        // setRefreshing does not call the refresh listener, so the first load is started by
        // calling onRefresh directly.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The body carries only the service id; the token travels in the query string.
        Map<String, String> postData = new HashMap<>();
        postData.put("id", mMyServiceId);
        // Network errors go to RefreshErrorListener, which is given the layout. Parsed answers
        // come to the listener below.
        NetManager.getInstance().request(
                "task/getTasksByMyServiceId/?token=" + LoginManager.getInstance().getActiveUser().token,
                postData,
                new Response.Listener<NetReturn>() {
                    @Override
                    public void onResponse(NetReturn response) {
                        // Only an OK status replaces the list; any answer stops the spinner.
                        if ("OK".equals(response.status)) {
                            List<Task> taskList = GsonHelper.fromListContent(response.content, Task.class);
                            mAdapter.setTaskList(taskList);
                        } else {
                            // String.valueOf turns null content into the text "null" instead of
                            // throwing.
                            Toast.makeText(MyServiceDetailActivity.this, String.valueOf(response.content), Toast.LENGTH_SHORT).show();
                        }
                        // Stopping the spinner is posted to the view's queue, just as starting it
                        // was.
                        mSRLMain.post(new Runnable() {
                            @Override
                            public void run() {
                                mSRLMain.setRefreshing(false);
                            }
                        });
                    }
                }, new RefreshErrorListener(mSRLMain));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; every item, home included, is still passed on to super, whose
        // result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps two lists. mObjectList is the flattened display list that every position-based method
     * reads.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds the list last passed to setTaskList.
         */
        List<Task> mTaskList = new ArrayList<>();
        /**
         * Holds only Task and SubTask objects, and each task comes right before its own sub tasks.
         */
        List<Object> mObjectList = new ArrayList<>();

        /**
         * View type codes returned by getItemViewType and matched in both onCreateViewHolder and
         * onBindViewHolder.
         */
        final int TASK_ITEM = 1;
        final int SUB_TASK_ITEM = 2;

        Context mContext;

        public Adapter(Context context) {
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;

            if (viewType == TASK_ITEM) {
                // Passing the parent with attachToRoot false gives the row the parent's layout
                // params and leaves attaching to the RecyclerView.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_my_service_detail_task_item, parent, false);
                holder = new TaskViewHolder(view);
            } else if (viewType == SUB_TASK_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_my_service_detail_sub_task_item, parent, false);
                holder = new SubTaskViewHolder(view);
            } else {
                throw new IllegalArgumentException();
            }
            return holder;
        }

        /**
         * taskList must not be null. Example: tasks A (sub tasks a1, a2) and B (subTasks null)
         * give [A, a1, a2, B], four rows.
         */
        public void setTaskList(List<Task> taskList) {
            mTaskList = taskList;
            // Flatten each task followed by its sub tasks into one display list
            mObjectList = new ArrayList<>();
            for (Task task : taskList) {
                mObjectList.add(task);
                if (task.subTasks != null) {
                    mObjectList.addAll(task.subTasks);
                }
            }
            // The display list is rebuilt wholesale, so every row is rebound.
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The type comes from the item's runtime class; any other object throws.
            if (mObjectList.get(position) instanceof Task) {
                return TASK_ITEM;
            } else if (mObjectList.get(position) instanceof SubTask) {
                return SUB_TASK_ITEM;
            } else {
                throw new IllegalArgumentException();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast below matches the holder that onCreateViewHolder built for the same type
            // code.
            switch (getItemViewType(position)) {
                case TASK_ITEM:
                    TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
                    final Task task = (Task) mObjectList.get(position);
                    // Status 0, 1 and 2 pick the three dot drawables; any other value sets no
                    // background here.
                    switch (task.status) {
                        case 0:
                            taskViewHolder.mIVStatusDot.setBackgroundResource(R.drawable.task_dot);
                            break;
                        case 1:
                            taskViewHolder.mIVStatusDot.setBackgroundResource(R.drawable.task_dot_process);
                            break;
                        case 2:
                            taskViewHolder.mIVStatusDot.setBackgroundResource(R.drawable.task_dot_done);
                            break;
                    }
                    // The line above is hidden on the first row and the line below on the last
                    // row, so the timeline starts and ends at a dot. With four rows, row 0 has no
                    // upper line, row 3 has no lower line, and a single row hides both. INVISIBLE
                    // keeps the space so the dot stays aligned. The VISIBLE branches matter
                    // because holders are reused.
                    if (position == 0) {
                        taskViewHolder.mVTaskLineUp.setVisibility(View.INVISIBLE);
                    } else {
                        taskViewHolder.mVTaskLineUp.setVisibility(View.VISIBLE);
                    }
                    if (position == getItemCount() - 1) {
                        taskViewHolder.mVTaskLineDown.setVisibility(View.INVISIBLE);
                    } else {
                        taskViewHolder.mVTaskLineDown.setVisibility(View.VISIBLE);
                    }

                    taskViewHolder.mTVTaskName.setText(task.name);
                    break;
                case SUB_TASK_ITEM:
                    SubTaskViewHolder subTaskViewHolder = (SubTaskViewHolder) holder;
                    // Sub-task rows follow the same dot and line rules but have no name text.
                    final SubTask subTask = (SubTask) mObjectList.get(position);
                    switch (subTask.status) {
                        case 0:
                            subTaskViewHolder.mIVStatusDot.setBackgroundResource(R.drawable.task_dot);
                            break;
                        case 1:
                            subTaskViewHolder.mIVStatusDot.setBackgroundResource(R.drawable.task_dot_process);
                            break;
                        case 2:
                            subTaskViewHolder.mIVStatusDot.setBackgroundResource(R.drawable.task_dot_done);
                            break;
                    }
                    if (position == 0) {
                        subTaskViewHolder.mVTaskLineUp.setVisibility(View.INVISIBLE);
                    } else {
                        subTaskViewHolder.mVTaskLineUp.setVisibility(View.VISIBLE);
                    }
                    if (position == getItemCount() - 1) {
                        subTaskViewHolder.mVTaskLineDown.setVisibility(View.INVISIBLE);
                    } else {
                        subTaskViewHolder.mVTaskLineDown.setVisibility(View.VISIBLE);
                    }
                    break;
                // getItemViewType returns only the two codes or throws, so this branch is not
                // reached.
                default:
                    throw new IllegalArgumentException();
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the flattened list, so each sub task is a row of its own.
            return mObjectList.size();
        }

        /**
         * Row holder for a Task. Its fields are filled from the row view when the holder is built.
         */
        class TaskViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.ivStatusDot)
            ImageView mIVStatusDot;

            @Bind(R.id.tvTaskName)
            TextView mTVTaskName;

            @Bind(R.id.vTaskLineUp)
            View mVTaskLineUp;

            @Bind(R.id.vTaskLineDown)
            View mVTaskLineDown;

            public TaskViewHolder(View itemView) {
                super(itemView);
                // Ids are looked up inside the row view, not in the activity's layout.
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Row holder for a SubTask. It uses the same dot and line ids as a task row but has no
         * name view.
         */
        class SubTaskViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.ivStatusDot)
            ImageView mIVStatusDot;

            @Bind(R.id.vTaskLineUp)
            View mVTaskLineUp;

            @Bind(R.id.vTaskLineDown)
            View mVTaskLineDown;

            public SubTaskViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
