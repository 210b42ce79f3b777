/*
 * Shows a base currency with an amount and, below it, the other selected currencies converted from
 * that amount. All of this is read from LitePal records, and this code rewrites their
 * isBaseCurrency, isSelected and sortId columns as the user picks, promotes, moves or removes
 * currencies. onCreateView wires the views and listeners, starts a network rate download and
 * formats the stored default amount. onResume reloads the records through refreshCurrencies, which
 * pushes the amount, base rate and items into the adapter. The download runs on an OkHttp worker
 * thread and reports back through updateHandler. Child screens answer through onActivityResult
 * with request codes 1 and 6, and EventBus events reformat the amount.
 */
package app.converter.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zalnotor.currency.R;
import com.zalnotor.currency.entity.CurrencyItem;
import com.zalnotor.currency.entity.MessageEvent;
import com.zalnotor.currency.ui.activity.AddCurrencyActivity;
import com.zalnotor.currency.ui.activity.PrivacyPolicyActivity;
import com.zalnotor.currency.ui.activity.TermsActivity;
import com.zalnotor.currency.utils.ApiConstants;
import com.zalnotor.currency.utils.CalcUtils;
import com.zalnotor.currency.utils.Constants;
import com.zalnotor.currency.widget.LastInputEditText;
import com.zalnotor.currency.widget.PrivacyPolicyDialog;
import com.zalnotor.currency.widget.RoundImageView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.currency.util.ActionMenuHelper;
import app.currency.util.CurrencyUtils;
import app.currency.util.PreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.LitePal;

import base.CurrencyAdapter;
import app.ui.dialog.ListDialog;
import app.ui.dialog.StringListAdapter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ConverterFragment extends BackPressFragment implements base.CurrencyItemCallback, View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    public CurrencyAdapter adapter;
    public ImageView addButton;
    public ActionMenuHelper actionDialog;
    public CurrencyItem baseCurrency;
    public RelativeLayout baseCurrencyLayout;
    public TextView codeView;
    public List<CurrencyItem> currencies = new ArrayList<>();
    public TextView localNameView;
    public LastInputEditText amountInput;
    public RoundImageView flagView;
    /**
     * This is the base-currency amount the adapter converts; the 100 is replaced in onCreateView
     * by the stored default.
     */
    public double amount = 100.0;
    public ImageView refreshButton;
    public RecyclerView recyclerView;
    /**
     * Set when ConvertClickListener opens the action menu; onBackPressed reads it to close the
     * menu instead of leaving.
     */
    public boolean menuShown = false;
    public TextView selectCurrencyButton;
    public TextView sortButton;
    public TextView symbolView;
    /**
     * Main-thread bridge for the rate download, using the looper of the thread that constructs the
     * fragment. Message 1 reloads the rows and shows a toast, but only while the fragment is
     * added, because the response can arrive after it has been removed.
     */
    @SuppressLint("HandlerLeak")
    public final Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1 && isAdded()) {
                ConverterFragment.this.refreshCurrencies();
                Toast.makeText(ConverterFragment.this.getActivity(), ConverterFragment.this.getString(R.string.rates_updated), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Parses a display string in which commas are allowed, truncates it to the stored digit count,
     * writes it back with thousands separators, then stores it as amount and redraws the adapter.
     */
    public void setAmountText(String src) {
        String string = "";
        try {
            // An empty source returns before any parsing, so both the field and amount keep their
            // values.
            if (TextUtils.isEmpty(src)) {
                return;
            }
            // The commas are stripped first because this field's own text carries them and
            // Double.parseDouble rejects them.
            String plain = src.replace(",", "");
            int scale = PreferenceUtils.getInt(this.getActivity(), Constants.KEY_DIGITS, Constants.DEFAULT_DIGITS);
            String truncated = CurrencyUtils.truncateToString(Double.parseDouble(plain), scale);
            if (!TextUtils.isEmpty(truncated)) {
                String integerPart;
                String fraction;
                // Splitting at the first dot keeps the fraction, dot included, out of the grouping
                // loop.
                if (truncated.indexOf(".") != -1) {
                    integerPart = truncated.substring(0, truncated.indexOf("."));
                    fraction = truncated.substring(truncated.indexOf("."), truncated.length());
                }
                else {
                    integerPart = truncated;
                    fraction = "";
                }
                String digits = integerPart.replace(",", "");
                int groups = digits.length() / 3;
                if (digits.length() >= 3) {
                    // length of the leading digit group before the first separator
                    int head = digits.length() % 3;
                    // If the length is a multiple of 3, the head is a full group and one fewer
                    // pass is needed. Example: "123456" gives groups 1 and head 3, so one pass
                    // builds "123," and the remaining "456" is appended.
                    if (head == 0) {
                        groups = digits.length() / 3 - 1;
                        head = 3;
                    }
                    for (int i = 0; i < groups; ++i) {
                        // Each pass emits head digits, a comma and the rest of a 3-digit window,
                        // then drops 3 digits. Example: "1234567" has head 1 and 2 groups; the
                        // passes give "1,23" then "1,234,56", and the leftover "7" yields
                        // "1,234,567".
                        string = string + digits.substring(0, head) + "," + digits.substring(head, 3);
                        digits = digits.substring(3, digits.length());
                    }

                    string = string + digits + fraction;
                    amountInput.setText(string);
                }
                else {
                    amountInput.setText(truncated);
                }
            }
            // amount is parsed from the ungrouped truncated string, not from the comma text shown
            // in the field; an empty truncated string makes this parse throw into the catch.
            this.amount = Double.parseDouble(truncated);
            adapter.amount = this.amount;
            adapter.notifyDataSetChanged();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the base record and the selected non-base records ordered by sortId, renumbers them
     * 1..n in that order and saves each one, then refreshes the header views and the adapter.
     */
    public final void refreshCurrencies() {
        this.currencies = new ArrayList<>();
        // A stored base record is required; the header code below dereferences it without a null
        // check.
        this.baseCurrency = LitePal.where("isBaseCurrency = 1").findFirst(CurrencyItem.class);
        List<CurrencyItem> selected = LitePal.where("isSelected = 1 and isBaseCurrency != 1").order("sortId").find(CurrencyItem.class);
        this.currencies = selected;
        // i is incremented before setSortId, so numbering starts at 1. Example: sortIds -1, 2, 5
        // become 1, 2, 3, which removes the gaps and -1 values left by removals and promotions.
        int i = 0;
        while (i < selected.size()) {
            CurrencyItem item = selected.get(i);
            i++;
            item.setSortId(i);
            item.update(item.getId());
        }

        this.codeView.setText(this.baseCurrency.getCode());
        this.localNameView.setText(this.baseCurrency.getLocalName(this.getActivity()));
        this.symbolView.setText(this.baseCurrency.getSymbol());
        this.flagView.setImageResource(CurrencyUtils.getResourceId(this.baseCurrency.getCode()));
        // The base record's stored rate is divided by 100 before it reaches the adapter as
        // baseRate; for example, 650.0 becomes 6.5.
        double rate = this.baseCurrency.getRate() / 100.0;
        this.adapter.amount = this.amount;
        this.adapter.baseRate = rate;
        this.adapter.items = this.currencies;
        this.adapter.notifyDataSetChanged();
    }

    // Downloads all rates and stores them per currency code.
    public final void fetchRates() {
        // The callback runs on an OkHttp background thread, so it only writes to the database and
        // posts message 1; the views are touched later on the main thread.
        Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body().string();
                    // The body must be a JSON array of objects with code, source, update_time and
                    // currency_num. A missing key or a malformed body throws and is logged, and no
                    // reload message is sent, although rows written before the failure stay
                    // written.
                    JSONArray array = new JSONArray(body);
                    int length = array.length();
                    for (int i = 0; i < length; ++i) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String code = jsonObject.getString("code");
                        String source = jsonObject.getString("source");
                        String updateTime = jsonObject.getString("update_time");
                        double rate = jsonObject.getDouble("currency_num");
                        CurrencyItem item = new CurrencyItem();
                        item.setRate(rate);
                        item.setUpdate_time(updateTime);
                        item.setSource(source);
                        // updateAll applies the new values to the stored records whose code
                        // matches; a code with no matching record changes nothing.
                        item.updateAll("code = ?", code);
                    }

                    ConverterFragment.this.updateHandler.sendEmptyMessage(1);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        };
        OkHttpClient client = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ApiConstants.RatesUrl);
        requestBuilder.method("GET", null);
        // enqueue returns at once, and the response arrives later on a worker thread.
        client.newCall(requestBuilder.build()).enqueue(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                refreshCurrencies();
            }
        }  else if(requestCode == 6) {
            // The picker result is applied whatever the result code is, as long as the intent
            // carries extras.
            if (data != null && data.getExtras() != null) {
                CurrencyItem picked = (CurrencyItem) data.getExtras().getSerializable("data");
                // The old base is demoted and kept selected with sortId -1. Renumbered items start
                // at 1, so the old base sorts first and refreshCurrencies places it at the top of
                // the list.
                this.baseCurrency.setIsBaseCurrency(-1);
                this.baseCurrency.setSortId(-1);
                this.baseCurrency.setIsSelected(-1);
                this.baseCurrency.setIsSelected(1);
                this.baseCurrency.update(this.baseCurrency.getId());
                picked.setIsBaseCurrency(1);
                picked.setSortId(-1);
                picked.setIsSelected(1);
                // update with the id writes to the stored row with that id, so the deserialized
                // copy from the extras is enough to change it.
                picked.update(picked.getId());
                this.refreshCurrencies();
            }
        }
    }

    @Override // base.BackPressHandler
    public boolean onBackPressed() {
        if (this.menuShown) {
            if (this.actionDialog != null) {
                this.actionDialog.close();
            }
            return true;
        }
        return CalcUtils.handleBackPress(getChildFragmentManager());
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The fragment is registered from onCreate until onDestroy, which covers times when no
        // view exists; changeDefaultMoney's null check on amountInput handles events in those
        // gaps.
        EventBus.getDefault().register(this);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_converter, container, false);
        // The default amount is read as an int preference, so the starting amount is always a
        // whole number.
        this.amount = PreferenceUtils.getInt(this.getActivity(), Constants.KEY_CURRENCY_DEF_VAL, Constants.DEFAULT_CURRENCY_DEF_VAL);
        // The download starts before the views are found, but its result reaches them only through
        // updateHandler on the main thread, after this method has returned and the adapter exists.
        this.fetchRates();
        this.codeView = view.findViewById(R.id.code);
        this.localNameView = view.findViewById(R.id.name);
        this.amountInput = view.findViewById(R.id.amount);
        this.flagView = view.findViewById(R.id.flag);
        this.symbolView = view.findViewById(R.id.symbol);
        this.addButton = view.findViewById(R.id.add);
        this.refreshButton = view.findViewById(R.id.refresh);
        this.baseCurrencyLayout = view.findViewById(R.id.base);
        this.selectCurrencyButton = view.findViewById(R.id.select);
        this.sortButton = view.findViewById(R.id.sort);
        this.selectCurrencyButton.setOnClickListener(new ConvertClickListener(this, 0));
        this.sortButton.setOnClickListener(new ConvertClickListener(this, 1));
        this.recyclerView = view.findViewById(R.id.list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.adapter = new CurrencyAdapter(this.getActivity());
        this.adapter.callback = this;
        // The cast assumes the default item animator. Turning off change animations makes
        // notifyDataSetChanged redraw rows without the cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator)this.recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.setAdapter(this.adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this.getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this.getActivity(), R.mipmap.divider));
        this.recyclerView.addItemDecoration(decoration);
        this.baseCurrencyLayout.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.refreshButton.setOnClickListener(this);
        int digits = PreferenceUtils.getInt(this.getActivity(), Constants.KEY_DIGITS, Constants.DEFAULT_DIGITS);
        String truncated = CurrencyUtils.truncateToString(this.amount, digits);
        // setAmountText writes to adapter.amount, so it must run after the adapter is created
        // above.
        this.setAmountText(truncated);
        this.amountInput.setTextIsSelectable(false);
        this.amountInput.setCursorVisible(false);
        // With TYPE_NULL, no cursor and no selection, the field never receives typed input;
        // touches go to AmountTouchListener instead.
        this.amountInput.setInputType(InputType.TYPE_NULL);
        this.amountInput.setOnTouchListener(new AmountTouchListener(this));
        this.actionDialog = new ActionMenuHelper(this.getActivity(), view);
        // This replaces the listener set on the same layout a few lines above, so a tap on the
        // base row opens the action menu.
        this.baseCurrencyLayout.setOnClickListener(new ConvertClickListener(this, 2));
        this.actionDialog.openListener = new MenuCallbackBridge(this, 0);
        this.actionDialog.closeListener = new MenuCallbackBridge(this, 1);
        // The policy dialog appears on every creation until the user agrees, which stores false
        // under this key; errors while building it are only logged.
        if(PreferenceUtils.getBoolean(this.getActivity(), "show_policy_dialog_for_once", true)) {
            try {
                this.showPolicyDialog();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override // base.CurrencyItemCallback
    public void onItemClick(CurrencyItem item, int position) {
        ListDialog dialog = new ListDialog(this.getActivity());
        List<String> entries = Arrays.asList(getResources().getStringArray(R.array.currency_menu));
        dialog.listView.setAdapter(new StringListAdapter(this.getActivity(), entries));
        dialog.listView.setOnItemClickListener(new CurrencyMenuListener(this, item, position, dialog));
        dialog.show();
    }

    /**
     * Swaps roles with the tapped row. The item becomes the base with sortId -1, and the old base
     * takes over the item's sortId so it is listed in the item's old place after refreshCurrencies
     * reloads and renumbers. position must be a valid index into currencies.
     */
    public void setBaseCurrency(int position) {
        CurrencyItem item = this.currencies.get(position);
        this.baseCurrency.setIsBaseCurrency(-1);
        this.baseCurrency.setSortId(item.getSortId());
        this.baseCurrency.update(this.baseCurrency.getId());
        item.setIsBaseCurrency(1);
        item.setSortId(-1);
        item.update(item.getId());
        this.refreshCurrencies();
    }

    public final void showPolicyDialog() {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this.getActivity());
        dialog.setOnButtonClickListener(new PrivacyPolicyDialog.onButtonClickListener() {
            @Override
            public void onAgreeClick() {
                dialog.dismiss();
                // Storing false here is what stops the dialog from reappearing; the SDKs are
                // initialised only after this agreement.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("show_policy_dialog_for_once", false).apply();
                UMConfigure.init(getActivity(), 1, "");
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                GDTAdSdk.init(requireActivity(), "YOUR_GDT_APP_ID");
            }

            @Override
            public void onReadClick() {
                dialog.dismiss();
                // The read button finishes the host activity without storing the flag, so the
                // dialog returns on the next launch.
                requireActivity().finish();
            }
        });
        TextView policyTextView = dialog.getPolicyIntroduce();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getResources().getString(R.string.policy_text));
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), TermsActivity.class));
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
            }
        };

        // The base colour and size cover the whole text, and the link spans below are layered over
        // parts of it.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.policy_text)), 0, ssb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.policy_text_size)), 0, ssb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first 《…》 pair, brackets included, becomes the terms link. If the text has no 《,
        // start is -1 and setSpan throws, which ends in the catch in onCreateView.
        int start = ssb.toString().indexOf("\u300a");
        int end = ssb.toString().indexOf("\u300b") + 1;
        ssb.setSpan(span1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.policy_link)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // lastIndexOf picks the last bracket pair for the privacy link; with only one pair, both
        // links would cover the same text.
        start = ssb.toString().lastIndexOf("\u300a");
        end = ssb.toString().lastIndexOf("\u300b") + 1;
        ssb.setSpan(span2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.policy_link)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpans would not react to taps.
        policyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        policyTextView.setText(ssb);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDefaultMoney(MessageEvent event) {
        if(event.getMessage() && amountInput != null) {
            try {
                this.amount = PreferenceUtils.getInt(this.getActivity(), Constants.KEY_CURRENCY_DEF_VAL, Constants.DEFAULT_CURRENCY_DEF_VAL);
                int digits = PreferenceUtils.getInt(this.getActivity(), Constants.KEY_DIGITS, Constants.DEFAULT_DIGITS);
                String truncated = CurrencyUtils.truncateToString(this.amount, digits);
                this.setAmountText(truncated);
            }
            catch(Exception e) {
                this.amount = PreferenceUtils.getInt(this.getActivity(), Constants.KEY_CURRENCY_DEF_VAL, Constants.DEFAULT_CURRENCY_DEF_VAL);
                int digits = PreferenceUtils.getInt(this.getActivity(), Constants.KEY_DIGITS, Constants.DEFAULT_DIGITS);
                this.amountInput.setText(CurrencyUtils.truncateToString(this.amount, digits));
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // This branch runs only if this listener is still on the base layout; onCreateView
        // replaces it there with ConvertClickListener.
        if(id == R.id.base) {
            this.amountInput.setFocusable(true);
            this.amountInput.setFocusableInTouchMode(true);
            this.amountInput.requestFocus();
            this.amountInput.setSelection(amountInput.getText().length());
        }
        else if(id == R.id.add) {
            Intent intent = new Intent(this.getActivity(), AddCurrencyActivity.class);
            this.getActivity().startActivity(intent);
        }
        else if(id == R.id.refresh) {
            // This starts the same download as onCreateView; the toast appears only when the whole
            // response parses.
            this.fetchRates();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        ActionMenuHelper.hideKeyboard(this.getActivity(), this.amountInput);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // Reloading on every resume is what refreshes the list after AddCurrencyActivity, which
        // onClick starts without a result request.
        this.refreshCurrencies();
        super.onResume();
        ActionMenuHelper.hideKeyboard(this.getActivity(), this.amountInput);
    }
}
