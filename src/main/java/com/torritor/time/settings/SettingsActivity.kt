/*
 * Builds the settings rows from the "default" preference store and the VIP state, routes row
 * clicks and switch changes, and runs the buy, restore and login flows as dialogs. The view models
 * publish one-shot events that onCreate subscribes to, and each result ends as a toast, a refusal
 * dialog or a rebuild through refreshViews. The fields passwordDialog, accountDialog and
 * skuDetails are shared with the listener classes, which call back through onDialogSubmitted,
 * dismissDialog, handleProductId and handlePurchase. Between onCreate and onDestroy the activity
 * sits in VipManager's purchase listeners, so purchases finished there fetch their pay code here.
 */
package com.torritor.time.settings

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.analytics.Event
import app.analytics.MarketLauncher
import app.billing.BillingViewModel
import app.billing2.PurchaseListener
import app.billing2.VipManager
import app.bmob.UserStore
import app.remind.RemindManager
import app.settings.AccountAdapter
import app.settings.AccountDialogShowListener
import app.settings.AccountDialogShowListener2
import app.settings.BuyButtonClickListener
import app.settings.BuyClickListener
import app.settings.BuyDialogClickListener
import app.settings.ButtonTintShowListener
import app.settings.ConfirmResetClickListener
import app.settings.CopyAccountClickListener
import app.settings.CopyAccountSpan
import app.settings.FaqAdapter
import app.settings.FaqItem
import app.settings.FestivalData
import app.settings.FestivalDelegate
import app.settings.GetAppListCoroutine
import app.settings.HidePageDelegate
import app.settings.HidePageItem
import app.settings.InputDialogShowListener
import app.settings.InvalidPayCodeException
import app.settings.LocaleUtils
import app.settings.LoginViewModel
import app.settings.MyAppDelegate
import app.settings.MyAppViewModel
import app.settings.OrderIdType
import app.settings.PasswordDialogShowListener
import app.settings.PayCodeClickListener
import app.settings.PurchaseDialogClickListener
import app.settings.PrivacyPolicyDelegate
import app.settings.Sentinel
import app.settings.SettingAccount
import app.settings.SettingItem
import app.settings.SettingKey
import app.settings.SettingTitleItem
import app.settings.SettingsAdapter
import app.settings.SettingsListener
import app.settings.SettingsViewModel
import app.settings.TitleBarDelegate
import app.settings.UnboundActivationException
import app.settings.VipViewModel
import app.settings.payCodeByAlipayFetch
import app.settings.payCodeByGpPurchaseFetch
import app.settings.restoreFetch
import app.storage.PreferenceStore
import app.time.base.BiometricActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torritor.time.R
import com.torritor.time.bmob.model.BmobLoginInfo
import com.torritor.time.bmob.model.BmobMyApp
import com.torritor.time.data.user.UserData
import com.torritor.time.databinding.ViewAccountActionDialigBinding
import com.torritor.time.databinding.ViewDialogEditTextBinding
import com.torritor.time.databinding.ViewImportFestivalBinding
import com.torritor.time.databinding.ViewLoginDialigBinding
import com.torritor.time.databinding.ViewLoginDialogWithAccountBinding
import com.torritor.time.databinding.ViewMoreAppHeaderBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import material.util.MaterialUtilsKt
import retrofit2.HttpException
import unnamed.AutoStartGuideListener
import unnamed.ContactOptionListener
import unnamed.DarkModeClickListener
import unnamed.InfoDialogListener

/**
 * The settings screen, opened with the source that led to it: a list of rows, each doing its job.
 * The VIP rows show their switch to VIP users only; to others they lead to the upgrade: the buy dialog
 * (Google Play, Alipay or a manual transfer, as the channel offers) and the restore of a purchase by
 * order number, pay code or VIP account. The account row signs up or logs in, and for a logged-in
 * user shows the password and logs out.
 */
class SettingsActivity : BiometricActivity(), SettingsListener, PurchaseListener {

    /** Where the screen was opened from ("tips", "calendar", ...), sent with the purchase events. */
    val source: String?
        get() = intent.getStringExtra("source")

    /**
     * One adapter holds the whole list; each row class is bound to its binder in onCreate before
     * any items are set.
     */
    private val adapter = MultiTypeAdapter()
    /**
     * A getter, so the store is looked up on every read instead of being held.
     */
    private val store get() = PreferenceStore["default"]

    val loginViewModel: LoginViewModel by viewModels()

    /** The open sign-up / log-in dialog; its button listeners read its fields. */
    @JvmField
    var passwordDialog: AppCompatDialog? = null

    /** The open log-in dialog of a VIP account, or the open pay-code dialog. */
    @JvmField
    var accountDialog: AppCompatDialog? = null

    /** The dialog whose login waits for its answer. */
    private var submittedDialog: AppCompatDialog? = null

    val restoreViewModel: VipViewModel by viewModels()

    /**
     * Kept as a Lazy so that the view model is built only when first read; onCreate reads the
     * billing one only when Google Play payment is on.
     */
    @JvmField
    val settingsViewModelLazy: Lazy<SettingsViewModel> = viewModels()

    @JvmField
    val billingViewModelLazy: Lazy<BillingViewModel> = viewModels()

    /** The VIP product as Google Play offers it; null until it answers. */
    @JvmField
    var skuDetails: SkuDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every row class placed in items by refreshViews needs a binder here, or the adapter
        // cannot show it.
        adapter.bind(SettingTitleItem::class.java, TitleBarDelegate(this))
        adapter.bind(SettingAccount::class.java, AccountAdapter(getString(R.string.account_login_hint), ::onAccountClick))
        adapter.bind(SettingItem::class.java, SettingsAdapter(::onItemClick, ::onSwitchChanged))
        // A false flag from the hide-page row opens the upgrade dialog instead.
        adapter.bind(HidePageItem::class.java, HidePageDelegate({ enabled -> if (!enabled) showVipDialog() }, null))
        adapter.bind(Sentinel::class.java, PrivacyPolicyDelegate(this))
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        // The rows are built before the observers below, so the list shows before any event
        // arrives.
        refreshViews()
        // onEvent hands each event over once, so an event already handled is not acted on again
        // when the activity is recreated and subscribes anew.
        loginViewModel.loginResultLive.onEvent(::onLoginResult)
        // An empty answer to the device lookup is refused; otherwise its value fills the VIP
        // account login.
        restoreViewModel.accountData.onEvent { if (it.isEmpty()) showRefusal(R.string.restore_not_found) else showAccountDialog(it) }
        // A checked pay code goes straight to activation, and both a failed check and a failed
        // activation show the same refusal.
        restoreViewModel.checkPayCodeData.onEvent { result ->
            result.onSuccess { restoreViewModel.activate(this, it) }.onFailure { showRefusal(R.string.pay_code_refused) }
        }
        restoreViewModel.activateData.onEvent { result ->
            result.onSuccess { onVipRestored() }.onFailure { showRefusal(R.string.pay_code_refused) }
        }
        // Only success is acted on; a failed pending pay code stays silent.
        restoreViewModel.pendingPayCodeData.onEvent { result -> result.onSuccess { onVipRestored() } }
        restoreViewModel.singlePayCodeData.onEvent { restoreViewModel.activate(this, it) }
        // A purchase whose account binding failed can be retried with its order number and
        // purchase.
        restoreViewModel.purchaseData.onEvent { (_, orderNumber, purchase) ->
            MaterialAlertDialogBuilder(this).setMessage(R.string.purchase_not_bound)
                .setPositiveButton(R.string.retry, PurchaseDialogClickListener(this, orderNumber, purchase))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        // The observed product replaces the build's price in getPriceText as soon as Google Play
        // answers.
        if (VipManager.instance.isGooglePayEnabled) billingViewModelLazy.value.vipSku.observe(this) { skuDetails = it }
        // Added here and removed in onDestroy, so the shared listener list never holds a destroyed
        // activity.
        VipManager.purchaseListeners.add(this)
    }

    override fun onDestroy() {
        VipManager.purchaseListeners.remove(this)
        super.onDestroy()
    }

    /**
     * Observes with this activity as the lifecycle owner, so observers stop when it is destroyed.
     */
    private fun <T> LiveData<Event<T>>.onEvent(action: (T) -> Unit) =
        observe(this@SettingsActivity) { it.getContentIfNotHandled()?.let(action) }

    /** Rebuilds the rows from the store and the VIP state. */
    fun refreshViews() {
        // Read once, so every VIP row of one rebuild agrees.
        val vip = VipManager.instance.isVip()
        // A VIP user gets a switch on switchKey, read from the store with false by default. Anyone
        // else gets a plain row under key with the VIP badge, and onItemClick sends that row to
        // the upgrade dialog.
        fun vipRow(key: SettingKey, switchKey: SettingKey, title: Int) =
            if (vip) row(switchKey, title, switchOn = store.getBoolean(SWITCH_KEYS.getValue(switchKey), false))
            else row(key, title, rightImage = R.drawable.ic_settings_vip)
        // The stored locale's index among the codes picks its display name. An unset or unknown
        // code gives index −1, and getOrNull then leaves the row without right text.
        val languages = resources.getStringArray(R.array.language_codes)
        adapter.items = listOf(
            SettingTitleItem(getString(R.string.settings_title)),
            SettingAccount(UserStore.getUserName()),
            row(SettingKey.SwitchLang, R.string.settings_language, resources.getStringArray(R.array.language_names)
                .getOrNull(languages.indexOf(store.getString("locale", null) ?: ""))),
            row(SettingKey.RateUs, R.string.rate_us),
            row(SettingKey.ContactUs, R.string.contact_us),
            row(SettingKey.ShareApp, R.string.share_app),
            vipRow(SettingKey.Remind, SettingKey.RemindSwitch, R.string.settings_remind),
            vipRow(SettingKey.Privacy, SettingKey.PrivacySwitch, R.string.privacy_lock),
            vipRow(SettingKey.NoWatermark, SettingKey.NoWatermarkSwitch, R.string.no_watermark),
            vipRow(SettingKey.NoPresets, SettingKey.NoPresetsSwitch, R.string.no_presets),
            vipRow(SettingKey.TimelineMode, SettingKey.TimelineModeSwitch, R.string.timeline_mode),
            row(SettingKey.RemindNotWorkingTip, R.string.remind_not_working),
            row(SettingKey.VibrationSwitch, R.string.vibration, switchOn = store.getBoolean("vibration_switch", true)),
            row(SettingKey.SwitchDarkMode, R.string.dark_mode,
                resources.getStringArray(R.array.dark_modes).getOrNull(DARK_MODES.indexOf(savedDarkMode()))),
            HidePageItem(vip, isHidden("life"), isHidden("year"), isHidden("month"), isHidden("week"), isHidden("day")),
            row(SettingKey.ImportFestival, R.string.import_festivals),
            row(SettingKey.MoreApp, R.string.more_apps),
            row(SettingKey.FAQ, R.string.faq),
            Sentinel.INSTANCE,
        )
        // The whole list is replaced and redrawn on every rebuild.
        adapter.notifyDataSetChanged()
    }

    /**
     * A null switchOn gives a plain row without a switch; any other value shows the switch,
     * checked only when switchOn is true.
     */
    private fun row(key: SettingKey, title: Int, rightText: String? = null, rightImage: Int = 0, switchOn: Boolean? = null) =
        SettingItem(key, getString(title), 0, switchOn == null, false, rightText, rightImage, switchOn != null, switchOn == true, 0)

    /**
     * For example, the "week" page reads "hide_week_switch", shown by default.
     */
    private fun isHidden(page: String) = store.getBoolean("hide_${page}_switch", false)

    /**
     * Keys not matched here, such as the switch keys, do nothing on a click; onSwitchChanged
     * handles those.
     */
    fun onItemClick(key: SettingKey) {
        when (key) {
            SettingKey.SwitchLang -> showLanguageDialog()
            SettingKey.RateUs -> MarketLauncher.openMarket(this, packageName)
            SettingKey.ContactUs -> {
                // The locale chooses which contact list is shown, and the listener's mode follows
                // the same choice.
                val chinese = LocaleUtils.isChinese(this)
                MaterialAlertDialogBuilder(this).setTitle(R.string.contact_us)
                    .setItems(if (chinese) R.array.contact_options_chinese else R.array.contact_options,
                        ContactOptionListener(if (chinese) 0 else 1, this))
                    .show()
            }
            SettingKey.ShareApp -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text, "https://play.google.com/store/apps/details?id=$packageName")),
                getString(R.string.share_app)))
            // These keys arrive only from non-VIP rows, because VIP users get the switch keys in
            // their place.
            SettingKey.Remind, SettingKey.Privacy, SettingKey.NoWatermark, SettingKey.NoPresets, SettingKey.TimelineMode -> showVipDialog()
            SettingKey.RemindNotWorkingTip -> MaterialAlertDialogBuilder(this).setTitle(R.string.remind_not_working)
                .setMessage(R.string.remind_not_working_tip)
                .setPositiveButton(R.string.open_auto_start, AutoStartGuideListener(1, this))
                .setNeutralButton(R.string.view_guide, AutoStartGuideListener(0, this))
                .show()
            SettingKey.SwitchDarkMode -> {
                // The same IntRef goes to the list's listener and the OK button's listener, so the
                // choice made in the list is what the OK button sees. A saved mode not in
                // DARK_MODES gives −1, which leaves no item checked.
                val selection = Ref.IntRef().apply { element = DARK_MODES.indexOf(savedDarkMode()) }
                MaterialAlertDialogBuilder(this).setTitle(R.string.dark_mode)
                    .setSingleChoiceItems(R.array.dark_modes, selection.element, DarkModeClickListener(0, selection))
                    .setPositiveButton(android.R.string.ok, DarkModeClickListener(1, selection))
                    .show()
            }
            SettingKey.ImportFestival -> showFestivalDialog()
            SettingKey.MoreApp -> showMoreApps()
            SettingKey.FAQ -> {
                // Answers are matched to questions by index, so both arrays need the same length.
                val answers = resources.getStringArray(R.array.faq_answers)
                val faq = MultiTypeAdapter(resources.getStringArray(R.array.faq_questions).mapIndexed { i, q -> FaqItem(q, answers[i]) })
                faq.bind(FaqItem::class.java, FaqAdapter())
                MaterialAlertDialogBuilder(this).setTitle(R.string.faq).setView(list(faq)).show()
            }
            else -> Unit
        }
    }

    /** A switch row changed: its key is saved; the pages, the dial and the app lock read it. */
    fun onSwitchChanged(key: SettingKey, checked: Boolean) {
        // getValue throws for a key missing from SWITCH_KEYS, so only switch rows may call this.
        store.putBoolean(SWITCH_KEYS.getValue(key), checked)
        if (key == SettingKey.RemindSwitch) {
            // Turning the reminders switch on schedules every stored reminder again; turning it
            // off cancels them.
            if (checked) RemindManager.instance.rescheduleAll(applicationContext) else RemindManager.cancelStoredReminds(applicationContext)
        }
    }

    /** The price: Google Play's, else this build's (BuyClickListener falls back on the locale's). */
    fun getPriceText(): String = skuDetails?.price ?: VipManager.instance.getPrice(this)

    /** The upgrade: the price and the ways to buy that the channel offers, and the restore of a purchase. */
    private fun showVipDialog() {
        val vip = VipManager.instance
        val builder = MaterialAlertDialogBuilder(this).setTitle(R.string.vip_feature)
            .setMessage(getString(R.string.vip_feature_tip, getPriceText()))
            .setNeutralButton(R.string.restore_purchase) { _, _ -> showRestoreDialog() }
        // Google Play takes precedence for the buy button, with Alipay as the fallback. With
        // neither on, only restore is offered; manual transfer is added whenever Alipay is on.
        if (vip.isGooglePayEnabled) builder.setPositiveButton(R.string.buy_google_play, BuyButtonClickListener(this))
        else if (vip.isAlipayEnabled) builder.setPositiveButton(R.string.buy_alipay, BuyClickListener(this))
        if (vip.isAlipayEnabled) builder.setNegativeButton(R.string.manual_transfer) { _, _ -> showManualTransferDialog() }
        val dialog = builder.create()
        // The tint is applied on show, because the dialog's buttons exist only from then on.
        dialog.setOnShowListener(ButtonTintShowListener(dialog, this))
        dialog.show()
    }

    /** The account to transfer to by hand; tapping it, or Copy, copies it. */
    private fun showManualTransferDialog() {
        val account = getString(R.string.alipay_account)
        val message = SpannableString(getString(R.string.manual_transfer_message, getPriceText(), account))
        // The message text must contain the account, because the span starts at its first
        // occurrence.
        val start = message.indexOf(account)
        message.setSpan(CopyAccountSpan(this, account), start, start + account.length, 0)
        val dialog = MaterialAlertDialogBuilder(this).setTitle(R.string.manual_transfer).setMessage(message)
            .setPositiveButton(R.string.transfer, BuyDialogClickListener(this, account))
            .setNeutralButton(R.string.copy, CopyAccountClickListener(this, account))
            .setNegativeButton(R.string.cancel, null)
            .show()
        // Without a LinkMovementMethod the span would not react to taps, and the message view
        // exists only once the dialog is shown.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    /** For those who paid: this device's purchase is looked up at once; an order, a pay code or a VIP account restores it. */
    private fun showRestoreDialog() {
        // Started at once on the activity's scope, so the lookup runs while the dialog is open and
        // stops if the activity is destroyed.
        lifecycleScope.launch { restoreFetch(restoreViewModel, this@SettingsActivity) }
        val vip = VipManager.instance
        // Alipay's restore options come first, then Google Play's; otherwise a pay code is the
        // only way.
        val ways = when {
            vip.isAlipayEnabled -> R.array.restore_with_alipay
            vip.isGooglePayEnabled -> R.array.restore_with_google_play
            else -> R.array.restore_with_pay_code
        }
        MaterialAlertDialogBuilder(this).setTitle(R.string.restore_purchase)
            .setItems(ways, PayCodeClickListener(this))
            .setPositiveButton(R.string.activate_pay_code) { _, _ ->
                accountDialog = showInputDialog(R.string.activate_pay_code) { dialog, input ->
                    AccountDialogShowListener2(dialog, this, input, getSystemService(InputMethodManager::class.java))
                }
            }
            .setNeutralButton(R.string.vip_account_login) { _, _ -> showAccountDialog("") }
            .show()
    }

    /** A one-line input dialog; [listener] sets its OK button. */
    private fun showInputDialog(title: Int, listener: (AlertDialog, EditText) -> DialogInterface.OnShowListener): AlertDialog {
        val binding = ViewDialogEditTextBinding.inflate(layoutInflater)
        // OK gets no listener here; the OnShowListener built by listener receives the dialog and
        // its input once shown, when its buttons exist.
        val dialog = MaterialAlertDialogBuilder(this).setTitle(title).setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.setOnShowListener(listener(dialog, binding.editText))
        dialog.show()
        return dialog
    }

    private fun showRefusal(message: Int) {
        MaterialAlertDialogBuilder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    private fun onVipRestored() {
        Toast.makeText(this, R.string.vip_restored, Toast.LENGTH_SHORT).show()
        refreshViews()
    }

    /** An Alipay order was paid: its pay code is fetched (a retry comes here too). */
    fun handleProductId(orderNumber: String) {
        lifecycleScope.launch { payCodeByAlipayFetch(restoreViewModel, orderNumber) }
    }

    /** A Google Play purchase was acknowledged: its pay code is fetched. */
    fun handlePurchase(purchase: Purchase) {
        lifecycleScope.launch { payCodeByGpPurchaseFetch(restoreViewModel, purchase) }
    }

    /**
     * Purchases that VipManager reports go through the same pay-code fetches as the ones started
     * here.
     */
    override fun onPurchased(purchase: Purchase) = handlePurchase(purchase)

    override fun onVipKeyChanged(vipKey: String) = handleProductId(vipKey)

    /** The account row: its tag tells whether a user is logged in. */
    private fun onAccountClick(view: View) {
        // Only a tag equal to true counts as logged in; null or any other tag opens the login.
        if (view.tag == true) showAccountActionDialog() else showLoginDialog()
    }

    private fun showLoginDialog() {
        val binding = ViewLoginDialigBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(this).setView(binding.root).show()
        binding.imgBtnClose.setOnClickListener { dialog.dismiss() }
        binding.textPrivacy.setOnClickListener { openPrivacyPolicy() }
        binding.btnAccountLogin.setOnClickListener {
            // The privacy box must be ticked; otherwise the privacy text shakes and the dialog
            // stays open.
            if (binding.cbPrivacy.isChecked) {
                dialog.dismiss()
                showPasswordDialog()
            } else {
                MaterialUtilsKt.shakeAnimation(binding.textPrivacy)
            }
        }
    }

    /** User name and password: a new name signs up, a name that exists logs in (PasswordDialogClickListener). */
    private fun showPasswordDialog() {
        passwordDialog = showLoginForm(R.string.login_title, "") { dialog, binding ->
            PasswordDialogShowListener(dialog, this, binding.usernameEditText, getSystemService(InputMethodManager::class.java), binding.passwordInputEditText)
        }
    }

    /** The login of an account that holds a VIP purchase: its pay code is activated (AccountDialogClickListener). */
    private fun showAccountDialog(account: String) {
        accountDialog = showLoginForm(R.string.vip_account_login, account) { dialog, binding ->
            binding.textLoginTip.setText(R.string.vip_account_tip)
            AccountDialogShowListener(dialog, this, binding.usernameEditText, getSystemService(InputMethodManager::class.java), binding.passwordInputEditText)
        }
    }

    private fun showLoginForm(title: Int, name: String,
                              listener: (AlertDialog, ViewLoginDialogWithAccountBinding) -> DialogInterface.OnShowListener): AlertDialog {
        val binding = ViewLoginDialogWithAccountBinding.inflate(layoutInflater)
        binding.usernameEditText.setText(name)
        val dialog = MaterialAlertDialogBuilder(this).setTitle(title).setView(binding.root)
            .setPositiveButton(R.string.login_button, null)
            .setNeutralButton(R.string.cancel, null)
            .create()
        dialog.setOnShowListener(listener(dialog, binding))
        dialog.show()
        return dialog
    }

    /** A login was sent from [dialog]: its button waits for the answer. */
    fun onDialogSubmitted(dialog: AppCompatDialog?) {
        // The login button stays disabled until onLoginResult answers, which stops a second submit
        // while the first is in flight.
        submittedDialog = dialog
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
    }

    private fun onLoginResult(result: Result<BmobLoginInfo>) {
        // The button is enabled again on either outcome; the dialog must be an AlertDialog or null
        // for this cast.
        val dialog = submittedDialog as AlertDialog?
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
        result.onSuccess {
            dismissDialog(dialog)
            Toast.makeText(this, getString(if (it.newUser) R.string.signed_up else R.string.logged_in, it.email), Toast.LENGTH_SHORT).show()
            // After a login, binding the account to the VIP state is tried, and the rows are
            // rebuilt so the account row shows the name.
            restoreViewModel.tryBindAccount()
            refreshViews()
        }.onFailure {
            // Errors show in the dialog's own tip line, in red, so the user can correct the input
            // and submit again.
            dialog?.findViewById<TextView>(R.id.text_login_tip)?.run {
                setText(when (it) {
                    is HttpException -> R.string.login_refused
                    is InvalidPayCodeException -> R.string.pay_code_used
                    is UnboundActivationException -> R.string.account_unbound
                    else -> R.string.login_failed
                })
                setTextColor(Color.RED)
            }
        }
    }

    fun dismissDialog(dialog: AppCompatDialog?) {
        dialog?.dismiss()
    }

    private fun showAccountActionDialog() {
        val binding = ViewAccountActionDialigBinding.inflate(layoutInflater)
        // Shows the name of the account currently logged in.
        binding.textUserName.text = UserStore.getUserName()
        val dialog = MaterialAlertDialogBuilder(this).setView(binding.root)
            .setPositiveButton(R.string.show_password, InfoDialogListener(0, this))
            .show()
        binding.imgBtnClose.setOnClickListener { dialog.dismiss() }
        // The action dialog closes before the logout confirmation, so only one dialog is open at a
        // time.
        binding.btnLogout.setOnClickListener {
            dialog.dismiss()
            MaterialAlertDialogBuilder(this).setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.logout, ConfirmResetClickListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    private fun showLanguageDialog() {
        val codes = resources.getStringArray(R.array.language_codes)
        MaterialAlertDialogBuilder(this).setTitle(R.string.settings_language)
            .setSingleChoiceItems(R.array.language_names, codes.indexOf(store.getString("locale", null) ?: "")) { dialog, which ->
                dialog.dismiss()
                store.putString("locale", codes[which])
                // The whole app starts again in the new language; every activity wraps its context with it.
                val launch = packageManager.getLaunchIntentForPackage(packageName)
                // Without a launch intent, only this activity is recreated.
                if (launch == null) recreate()
                else startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            .show()
    }

    private fun showFestivalDialog() {
        // The three arrays are parallel by index, and a lunar value of 1 marks a festival on the
        // Chinese calendar.
        val dates = resources.getStringArray(R.array.festival_dates)
        val lunar = resources.getIntArray(R.array.festival_lunar)
        val festivals = resources.getStringArray(R.array.festival_names)
            .mapIndexed { i, name -> FestivalData(name, dates[i], lunar[i] == 1, false) }.toMutableList()
        val chips = MultiTypeAdapter(festivals)
        chips.bind(FestivalData::class.java, FestivalDelegate { f ->
            val i = festivals.indexOf(f)
            festivals[i] = FestivalData(f.name, f.date, f.isChineseDate, !f.isSelected)
            chips.notifyItemChanged(i)
        })
        val binding = ViewImportFestivalBinding.inflate(layoutInflater)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = chips
        val dialog = MaterialAlertDialogBuilder(this).setView(binding.root).show()
        binding.imgBtnClose.setOnClickListener { dialog.dismiss() }
        binding.btnOk.setOnClickListener {
            // Only selected festivals are appended to the saved years; with none selected the data
            // is saved unchanged and the toast counts 0.
            val chosen = festivals.filter { it.isSelected }
            val data = UserData.current()
            data.copy(years = data.years + chosen.map { it.toUserYearData() }).save()
            Toast.makeText(this, getString(R.string.import_festivals_done, chosen.size), Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }
    }

    /** The team's card over its apps, as the server's app list gives them. */
    private fun showMoreApps() {
        val apps = MultiTypeAdapter()
        apps.bind(BmobMyApp::class.java, MyAppDelegate())
        val header = ViewMoreAppHeaderBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(this).setCustomTitle(header.root).setView(list(apps)).show()
        header.imgBtnClose.setOnClickListener { dialog.dismiss() }
        // Bound to this activity, so reopening the dialog reuses the same view model and its list.
        val viewModel = ViewModelProvider(this).get(MyAppViewModel::class.java)
        val observer = Observer<List<BmobMyApp>?> {
            apps.items = it.orEmpty()
            apps.notifyDataSetChanged()
        }
        viewModel.apps.observe(this, observer)
        // The observer is removed when the dialog closes, so later loads no longer touch a
        // dismissed list; a null list shows as empty.
        dialog.setOnDismissListener { viewModel.apps.removeObserver(observer) }
        viewModel.viewModelScope.launch { GetAppListCoroutine(viewModel).invokeSuspend() }
    }

    private fun list(listAdapter: MultiTypeAdapter) = RecyclerView(this).also {
        it.layoutManager = LinearLayoutManager(this)
        it.adapter = listAdapter
    }

    /** Registers one of app/settings' binders, written in Java without type arguments. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> MultiTypeAdapter.bind(type: Class<T>, binder: ItemViewBinder<*, *>) =
        register(type, binder as ItemViewBinder<T, *>)

    /**
     * Called through SettingsListener to leave the screen.
     */
    override fun close() = finish()

    override fun openPrivacyPolicy() {
        startActivity(Intent(this, PrivacyActivity::class.java).putExtra("url", "https://privacy.example/app/PrivacyPolicy.html"))
    }

    companion object {
        /** The switch rows' keys in the "default" store. */
        private val SWITCH_KEYS = mapOf(
            SettingKey.RemindSwitch to "remind_switch",
            SettingKey.PrivacySwitch to "privacy_switch",
            SettingKey.NoWatermarkSwitch to "no_watermark_switch",
            SettingKey.NoPresetsSwitch to "no_presets_switch",
            SettingKey.TimelineModeSwitch to "timeline_mode_switch",
            SettingKey.VibrationSwitch to "vibration_switch",
        )

        /** The night modes in the order of the dark-mode items (DarkModeClickListener's mapping). */
        private val DARK_MODES = listOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES,
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)

        /** The input dialog of an order number or pay code, which looks up the account it was bought with. */
        @JvmStatic
        fun showInputCodeDialog(activity: SettingsActivity, type: OrderIdType) {
            // The hint is picked by the enum's ordinal, so order_id_types must follow
            // OrderIdType's declaration order.
            activity.showInputDialog(R.string.restore_purchase) { dialog, input ->
                input.hint = activity.resources.getStringArray(R.array.order_id_types)[type.ordinal]
                InputDialogShowListener(dialog, activity, input, activity.getSystemService(InputMethodManager::class.java), type)
            }
        }

        /** The neutral button of the account dialogs: they close. */
        @JvmStatic
        fun onNeutralButtonClick(activity: SettingsActivity) {
            // Both are closed because either may be open; a null field is skipped.
            activity.dismissDialog(activity.passwordDialog)
            activity.dismissDialog(activity.accountDialog)
        }

        /**
         * Following the system is the default until a mode is saved.
         */
        private fun savedDarkMode() = PreferenceStore["default"].getInt("dark_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        /** Applies the saved dark mode; the application calls it at start. */
        @JvmStatic
        fun applyDarkMode() = AppCompatDelegate.setDefaultNightMode(savedDarkMode())

        fun start(context: Context, source: String) {
            // The source is logged as an analytics event before the screen opens.
            trackEvent(context, source)
            context.startActivity(Intent(context, SettingsActivity::class.java).putExtra("source", source))
        }

        fun trackEvent(context: Context, event: String) {
            Analytics.trackEvent(event)
        }
    }
}
