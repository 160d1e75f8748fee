/*
 * Shows a centred, full-width account picker with add and cancel actions, whose rows come from a
 * list of login infos. The constructor inflates the layout and finds the views. onCreate runs on
 * first show: it builds the adapter on the dialog's own list and routes each click to one of four
 * abstract handlers the subclass supplies. setList may be called at any time because it refills
 * that same list. The two cancel flags are read only in onCreate, so they take effect only if set
 * before the first show.
 */
package com.talnedor.sdqkl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.adapter.AccountAdapter;
import com.talnedor.sdqkl.entity.UserLoginInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ChangeAccountDialog extends Dialog {

    private TextView tv_cancel;
    private LinearLayout ll_add;
    /**
     * Both flags are off by default, so neither the back key nor an outside touch closes the
     * dialog unless setcancelable or setBackCancelable runs before showing.
     */
    private boolean isCancelable=false;
    private boolean isBackCancelable=false;
    private View view;
    private Context context;
    private RecyclerView rv_user;
    private AccountAdapter accountAdapter;
    /**
     * The adapter is built on this list, and setList refills it in place rather than replacing it,
     * so the adapter keeps seeing the current accounts.
     */
    private List<UserLoginInfo> list=new ArrayList<>();

    public ChangeAccountDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
        this.context=context;
        view= LayoutInflater.from(context).inflate(R.layout.change_account,null);
        tv_cancel=view.findViewById(R.id.tv_cancel);
        rv_user=view.findViewById(R.id.rv_user);
        ll_add=view.findViewById(R.id.ll_add);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        accountAdapter=new AccountAdapter(list);
        rv_user.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        rv_user.setAdapter(accountAdapter);
        // Inside these lambdas, view is the clicked child, not the dialog's root field, and clicks
        // on children other than the two buttons are ignored.
        accountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId()==R.id.btn_now){
                    onClickNow(view, position);
                }else if (view.getId()==R.id.btn_change){
                    onClickChange(view, position);
                }
        });
        ll_add.setOnClickListener(view -> {
            onClickAdd(view);
        });
        tv_cancel.setOnClickListener(view -> {
            onClickCancel(view);
        });
    }
    /**
     * The accounts are copied into the list the adapter is built on, so a call before or after
     * the first show both reach it.
     */
    public void setList(List<UserLoginInfo> list){
        this.list.clear();
        this.list.addAll(list);
        // Before the first show the adapter does not exist yet, so the accounts only wait in the
        // list. A null argument throws from addAll.
        if (accountAdapter!=null)
        accountAdapter.notifyDataSetChanged();
    }

    public abstract void onClickNow(View view, int position);
    public abstract void onClickChange(View view, int position);
    public abstract void onClickAdd(View view);
    public abstract void onClickCancel(View view);

    public void setcancelable(boolean cancelable){
        this.isCancelable=cancelable;
    }

    public void setBackCancelable(boolean cancelable){
        this.isBackCancelable=cancelable;
    }
}
