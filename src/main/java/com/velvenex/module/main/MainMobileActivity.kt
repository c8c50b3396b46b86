/*
 * Hosts the mobile main screen: a toolbar, a left navigation drawer and a navigation-controlled
 * content fragment that the menu entries, toolbar buttons and deep links drive. onCreate attaches
 * the notification-video observer, then reads a video id from the launch intent and asks the view
 * model for that video; on success the observer opens the live or on-demand player. Each onResume
 * rebuilds the consent check, drawer, update check, toolbar listeners and user header from the
 * user JSON kept in prefs. A QR scan result is turned into a URL in onActivityResult and stored in
 * urlChat, and the loadView of the following onResume opens it in the web view fragment and clears
 * it.
 */
package com.velvenex.module.main

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.github.javiersantos.appupdater.AppUpdaterUtils
import com.github.javiersantos.appupdater.enums.AppUpdaterError
import com.github.javiersantos.appupdater.objects.Update
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.integration.android.IntentIntegrator
import com.velvenex.Application
import com.velvenex.R
import com.velvenex.databinding.ActivityMainMobileBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.ispot.ISpotClientDataMenuItem
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.entities.isquad.VideoNotificationResponse
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.prefs
import com.velvenex.helpers.rest.RestConstants
import com.velvenex.module.scanerQr.PortraitCaptureActivity
import com.velvenex.module.splash.SplashActivity
import com.velvenex.tooolsdialog.DialogHelper
import com.velvenex.tvstyling.entities.Menu
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainMobileActivity : MainMobileBaseActivity() {
    val tag = "MainMobileActivity"
    /**
     * Created on first access through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }
    /**
     * Assigned in loadForm only when a form has loaded while consent is still required.
     */
    private var consentForm: ConsentForm? = null

    /**
     * Replaced on each loadCMP call; loadForm reads its consent status to decide whether to show
     * the form.
     */
    private var consentInformation: ConsentInformation? = null
    /**
     * Pending chat URL built from a QR scan; loadView navigates to it once and resets it to null,
     * so later resumes do not reopen the page.
     */
    var urlChat: String? = null

    /**
     * Opens the player for a video fetched from a notification id; ERROR and LOADING leave the
     * screen unchanged.
     */
    private val videoNotificationObserver =
        Observer<Resource<VideoNotificationResponse>> { responseNotificacion ->

            when (responseNotificacion.status) {
                Resource.Status.SUCCESS -> {

                    val videoData = responseNotificacion.data?.video

                    // Nothing opens when the response has no video. The live check compares
                    // strings: with subcanalDirectos 5, an idSubcanal of "5" goes to the live
                    // player, while any other value, including null, goes to the regular player.
                    videoData?.let { video ->
                        if (video.idSubcanal == RestConstants.subcanalDirectos.toString()) {
                            Application.goToVideoLiveActivity(video = video, act = this)
                        } else {
                            Application.goToVideoActivity(video = video, act = this)
                        }
                    }
                }
                Resource.Status.ERROR -> {

                }
                Resource.Status.LOADING -> {

                }
            }
        }

    override fun getViewBinding(): ActivityMainMobileBinding {
        return ActivityMainMobileBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Keeps the screen from turning off while this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The observer is bound to this activity's lifecycle, so it only receives results while
        // the activity is at least started.
        initViewModel()
        setUpView()
        checkForNotificacion()
        initInterstitial()
    }

    /**
     * Método para inicializar el viewModel
     **/
    private fun initViewModel() {
        viewModel.videoNotificacionDataLiveData.observe(this, videoNotificationObserver)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the header and drawer reflect prefs changed while away, such as
        // a new login or updated menu items.
        loadView()
    }

    override fun onBackPressed() {
        // The toolbar is shown again on every back press, undoing a GONE set by showHideToolbar.
        binding.toolbar.visibility = View.VISIBLE
        if (binding.contentFragment.findNavController().currentDestination != null) {
            val currentDestination = binding.contentFragment.findNavController().currentDestination
            val currentFragment = currentDestination!!.id
            // On the principal fragment the task is sent to the background instead of the default
            // back handling, which would finish the activity.
            if (currentFragment == R.id.principalMobileFragment) {
                moveTaskToBack(true)
                return
            }
        }

        super.onBackPressed()
    }

    /**
     * Gson returns null for a missing datosUsuario string. In that case the header's text, image
     * and border are left as they are, and the option icon does nothing.
     */
    fun loadView() {
        val loginResponse: LoginResponse? =
            Gson().fromJson(
                prefs.getString("datosUsuario", null),
                LoginResponse::class.java,
            )
        // Each call starts a new consent request and a new update check, and replaces the drawer
        // entries and toolbar handlers.
        loadCMP()
        loadLeftMenu()
        checkForUpdate()
        initListeners()
        window.statusBarColor =
            ContextCompat.getColor(binding.root.context, R.color.primary_color)
        binding.navLeftLayout.userLeftNavView.apply {
            if (loginResponse != null) {
                loginResponse.nombre?.let { setPrimaryTextView(it) }
                loginResponse.apellidos?.let { setSecondaryTextView(it) }
                loginResponse.suscripcion?.let {
                    setAuxiliarTextView(resources.getString(R.string.suscripcion, it))
                }
                loginResponse.imagen?.let { setUserImage(it) }
                // colorRol must be in a format Color.parseColor accepts, such as #RRGGBB; any
                // other string makes it throw IllegalArgumentException.
                loginResponse.colorRol?.let {
                    setBorderColor(
                        Color.parseColor(
                            it,
                        ),
                    )
                }
            }
            // The handler is installed even without a user, but it only closes the drawer and
            // opens the user's page when an id is present.
            setOptionIconAction {
                loginResponse?.id?.let {
                    binding.drawerLayout.closeDrawer(binding.leftNavigationView)
                    binding.contentFragment.findNavController().navigate(
                        R.id.webViewFragment,
                        bundleOf(
                            "urlWebView" to ConstantsHelper.getUrlUser(userId = it),
                            "idVideoYoutube" to null,
                            "video" to null,
                        ),
                    )
                }
            }
        }

        // Runs after the header is set up; clearing urlChat afterwards limits the navigation to
        // one resume.
        urlChat?.let {
            binding.contentFragment.findNavController().navigate(
                R.id.webViewFragment,
                bundleOf(
                    "urlWebView" to it,
                    "idVideoYoutube" to null,
                    "video" to null,
                ),
            )
            urlChat = null
        }
    }

    /**
     * Sets the toolbar click handlers and icons. The menu and search icons are 25 dp and the live
     * icon is 15 dp, each converted to pixels by dpToPx.
     */
    private fun initListeners() {
        with(binding) {
            toolbar.onClickCenterImageView {
                contentFragment.findNavController().navigate(R.id.principalMobileFragment, null)
            }

            toolbar.onClickLeftImageView {
                drawerLayout.openDrawer(leftNavigationView)
            }

            toolbar.onClickRightImageView {
                val currentDestination = contentFragment.findNavController().currentDestination
                if (currentDestination != null) {
                    // Search opens in radio mode only when started from the podcast screen. With
                    // no current destination, the click does nothing.
                    val bundle = if (currentDestination.id == R.id.podcastFragment) {
                        bundleOf("isRadio" to true)
                    } else {
                        bundleOf("isRadio" to false)
                    }

                    contentFragment.findNavController().navigate(
                        R.id.searchMobileFragment,
                        bundle,
                    )
                }
            }

            ContextCompat.getDrawable(binding.root.context, R.drawable.logosportcyl)?.let {
                toolbar.setImageCenter(
                    it,
                )
            }
            ContextCompat.getDrawable(binding.root.context, R.drawable.ic_menu)?.let {
                toolbar.setImageLeft(
                    it,
                    ConstantsHelper.dpToPx(
                        binding.root.context,
                        25,
                    ),
                )
            }
            ContextCompat.getDrawable(binding.root.context, R.drawable.ic_search)?.let {
                toolbar.setImageRight(
                    it,
                    ConstantsHelper.dpToPx(
                        binding.root.context,
                        25,
                    ),
                )
            }
            ContextCompat.getDrawable(binding.root.context, R.drawable.ic_live)?.let {
                toolbar.setImageDirecto(
                    it,
                    ConstantsHelper.dpToPx(binding.root.context, 15),
                    getColor(R.color.live_color),
                )
            }
            // Opens the live section only once initial data is loaded and names a live subchannel;
            // otherwise the tap is ignored.
            toolbar.onClickLiveImageView {
                if (RestConstants.datosIniciales != null) {
                    val subcanalDirectos = RestConstants.datosIniciales!!.subcanalDirectos()
                    if (subcanalDirectos != null && contentFragment.findNavController().currentDestination != null
                    ) {
                        contentFragment.findNavController()
                            .navigate(
                                R.id.seccionFragment,
                                bundleOf("seccion" to subcanalDirectos),
                            )
                    }
                }
            }
        }
    }

    /**
     * Requests an update of the consent information on each call. When a form is available,
     * loadForm loads it; update errors are only logged.
     */
    private fun loadCMP() {
        // Users are not tagged as under the age of consent.
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        consentInformation?.requestConsentInfoUpdate(
            this,
            params,
            {
                if (consentInformation!!.isConsentFormAvailable) {
                    loadForm()
                }
            },
            { formError ->
                Log.e("Error consentimiento", formError.message)
            },
        )
    }

    /**
     * The loaded form is shown only while the consent status is REQUIRED. Dismissing it calls
     * loadForm again, which shows it again only if the status is still REQUIRED. Load errors are
     * ignored.
     */
    private fun loadForm() {
        UserMessagingPlatform.loadConsentForm(
            this,
            { consentForm ->
                if (consentInformation?.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    this@MainMobileActivity.consentForm = consentForm
                    consentForm.show(
                        this@MainMobileActivity,
                    ) {
                        // Handle dismissal by reloading form.
                        loadForm()
                    }
                }
            },
            {},
        )
    }

    /**
     * A null drawable leaves the current center image in place.
     */
    fun setCenterToolbarImage(drawable: Drawable?) {
        drawable?.let { binding.toolbar.setImageCenter(it) }
    }

    /**
     * Runs the update check from a background coroutine. When a newer version is reported, a
     * dialog on the main thread offers to open this package's store details page. A null or false
     * result, and any failure, show nothing.
     */
    private fun checkForUpdate() {
        CoroutineScope(Dispatchers.IO).launch {
            AppUpdaterUtils(this@MainMobileActivity)
                .withListener(object : AppUpdaterUtils.UpdateListener {
                    override fun onSuccess(update: Update?, isUpdateAvailable: Boolean?) {
                        isUpdateAvailable?.let {
                            if (isUpdateAvailable) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    DialogHelper.getInstance().showTwoButtonsAlert(
                                        this@MainMobileActivity,
                                        R.string.update_available_title,
                                        String.format(
                                            getString(R.string.update_available_description),
                                            getString(R.string.app_name),
                                        ),
                                        R.drawable.logosportcyl,
                                        R.string.yes,
                                        {
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=$packageName"),
                                                ),
                                            )
                                        },
                                        R.string.not_now,
                                    )
                                }
                            }
                        }
                    }

                    override fun onFailed(error: AppUpdaterError?) {
                    }
                })
                .start()
        }
    }

    private fun checkForNotificacion() {
        // The id may arrive as an int extra or as a String extra under the same key. getIntExtra
        // gives the default 0 when the extra is a String, and getString gives null when it is an
        // int, so either form ends in videoId; for example, the string "42" becomes 42. A value of
        // 0 means there is no video.
        var videoId = intent.getIntExtra("idVideo", 0)
        val bundle = intent.extras
        if (bundle != null) {
            val idVideo = bundle.getString("idVideo", null)
            idVideo?.let {
                videoId = it.toInt()
            }
        }
        val loginResponse: LoginResponse? =
            Gson().fromJson(
                prefs.getString("datosUsuario", null),
                LoginResponse::class.java,
            )
        // The request is made only with a non-zero id and a stored user that has a token.
        if (videoId != 0 && loginResponse != null) {
            loginResponse.token?.let { viewModel.videoForNotificacion(it, videoId.toString()) }
        }
    }

    /**
     * Builds the drawer entries in display order: fixed sections, QR scan, server-provided links,
     * contact and logout. Each entry closes the drawer before acting, and the whole list is
     * rebuilt and replaced on every call.
     */
    @Suppress("LongMethod")
    fun loadLeftMenu() {
        val listMenu: MutableList<Menu> = ArrayList()
        listMenu.add(
            Menu(
                null,
                resources.getString(R.string.menu_tv),
            ) {
                binding.drawerLayout.closeDrawer(binding.leftNavigationView)
                binding.contentFragment.findNavController()
                    .navigate(R.id.principalMobileFragment, null)
            },
        )
        listMenu.add(
            Menu(
                null,
                resources.getString(R.string.menu_canales),
            ) {
                binding.drawerLayout.closeDrawer(binding.leftNavigationView)
                binding.contentFragment.findNavController()
                    .navigate(R.id.listCanalesFragment, null)
            },
        )
        listMenu.add(
            Menu(
                null,
                resources.getString(R.string.menu_radio),
            ) {
                binding.drawerLayout.closeDrawer(binding.leftNavigationView)
                binding.contentFragment.findNavController()
                    .navigate(R.id.podcastFragment, bundleOf("podcast" to null))
            },
        )
        listMenu.add(
            Menu(
                null,
                resources.getString(R.string.menu_prensa),
            ) {
                binding.drawerLayout.closeDrawer(binding.leftNavigationView)
                binding.contentFragment.findNavController()
                    .navigate(R.id.prensaFragment, null)
            },
        )
        listMenu.add(
            Menu(
                null,
                resources.getString(R.string.menu_notificaciones),
            ) {
                binding.drawerLayout.closeDrawer(binding.leftNavigationView)
                binding.contentFragment.findNavController()
                    .navigate(R.id.notificacionFragment, null)
            },
        )
        listMenu.add(
            Menu(
                null,
                resources.getString(R.string.menu_qr),
            ) {
                binding.drawerLayout.closeDrawer(binding.leftNavigationView)
                // Starts a QR-only scan in PortraitCaptureActivity on camera 0, with no beep,
                // unlocked orientation and a 16000 ms timeout. The result comes back through
                // onActivityResult under IntentIntegrator.REQUEST_CODE.
                IntentIntegrator(this).apply {
                    captureActivity = PortraitCaptureActivity::class.java
                    setTimeout(16000L)
                    setBeepEnabled(false)
                    setOrientationLocked(false)
                    setPrompt(this@MainMobileActivity.getString(R.string.desc_scanner))
                    setCameraId(0)
                    setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                }.initiateScan()
            },
        )

        // Server-provided entries go between the QR entry and contact, in their stored order.
        addMenuItemsFromServiceToMenuList(listMenu)

        listMenu.add(
            Menu(
                null,
                resources.getString(R.string.menu_contacto),
            ) {
                binding.drawerLayout.closeDrawer(binding.leftNavigationView)

                // The first two buttons both compose an email whose body carries the device model
                // and app version; they differ only in recipient. If the package info cannot be
                // read, the NameNotFoundException is caught and no email is started.
                DialogHelper.getInstance().showThreeButtonsAlert(
                    activity = this,
                    title = resources.getString(R.string.titulo_contacto),
                    text = resources.getString(R.string.desc_contacto),
                    icon = R.drawable.logosportcyl,
                    button1 = resources.getString(R.string.app),
                    completion1 = {
                        try {
                            val mPackageManager = packageManager
                            val mPackageInfo = mPackageManager.getPackageInfo(packageName, 0)
                            val extraText =
                                resources.getString(
                                    R.string.warning_email_signature,
                                    Build.MODEL,
                                    mPackageInfo.versionName,
                                )
                            val intent = Intent(Intent.ACTION_SENDTO).apply {
                                data = Uri.parse("mailto:apps@vendor.example")
                                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.warning_email_subject))
                                putExtra(Intent.EXTRA_TEXT, extraText)
                            }
                            startActivity(intent)
                        } catch (e: PackageManager.NameNotFoundException) {
                        }
                    },
                    button2 = resources.getString(R.string.fack_news),
                    completion2 = {
                        try {
                            val mPackageManager = packageManager
                            val mPackageInfo = mPackageManager.getPackageInfo(packageName, 0)
                            val extraText =
                                this.resources.getString(
                                    R.string.warning_email_signature,
                                    Build.MODEL,
                                    mPackageInfo.versionName,
                                )
                            val intent = Intent(Intent.ACTION_SENDTO).apply {
                                data = Uri.parse("mailto:reports@partner.example")
                                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.warning_email_subject))
                                putExtra(Intent.EXTRA_TEXT, extraText)
                            }
                            startActivity(intent)
                        } catch (e: PackageManager.NameNotFoundException) {
                        }
                    },
                    button3 = resources.getString(R.string.cancel),
                )
            },
        )
        listMenu.add(
            Menu(
                null,
                resources.getString(R.string.menu_cerrar_session),
            ) {
                binding.drawerLayout.closeDrawer(binding.leftNavigationView)
                // Logout happens only on confirming; the cancel button does nothing.
                DialogHelper.getInstance().showTwoButtonsAlert(
                    this,
                    resources.getString(R.string.title_close_session),
                    resources.getString(R.string.desc_close_session),
                    R.drawable.logosportcyl,
                    resources.getString(R.string.cerrar),
                    {
                        toLogin()
                    },
                    resources.getString(R.string.cancel),
                    {},
                )
            },
        )
        binding.navLeftLayout.menuLeftView.setlistMenu(listMenu)
    }

    /**
     * Reads menu items saved as JSON under menuItems and appends one web entry per item. Nothing
     * is added when the key is absent or the list is empty.
     */
    private fun addMenuItemsFromServiceToMenuList(listMenu: MutableList<Menu>) {
        if (this.prefs.contains("menuItems")) {
            val type: Type = object : TypeToken<ArrayList<ISpotClientDataMenuItem?>?>() {}.type
            val menuItems: List<ISpotClientDataMenuItem> =
                Gson().fromJson(
                    prefs.getString("menuItems", ""),
                    type,
                )
            if (menuItems.isEmpty()) return
            for (item in menuItems) {
                // Items with an empty name, or with a null or empty value, are skipped. For
                // example, a named item whose value is empty adds no entry.
                if (item.name.isNotEmpty() && item.value != null && item.value.isNotEmpty()) {
                    listMenu.add(
                        Menu(
                            null,
                            item.name,
                        ) {
                            val params = Bundle()
                            // The item's value is passed as menuUrl to the full-screen web view.
                            // In these entries the drawer closes after navigating rather than
                            // before.
                            params.putString("menuUrl", item.value)
                            binding.contentFragment.findNavController()
                                .navigate(R.id.fullWebViewFragment, params)
                            binding.drawerLayout.closeDrawer(binding.leftNavigationView)
                        },
                    )
                }
            }
        }
    }

    /**
     * Clears the stored user and the auto-login flag, then starts the splash screen with a scene
     * transition. This activity itself is not finished here.
     */
    fun toLogin() {
        val editor = this.prefs.edit()
        editor.remove("datosUsuario")
        editor.remove("autoLogin")
        editor.apply()
        val mIntent = Intent(this, SplashActivity::class.java)
        val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(this)
        startActivity(mIntent, compat.toBundle())
    }

    /**
     * Toggles between VISIBLE and GONE. An INVISIBLE toolbar counts as hidden and becomes VISIBLE.
     */
    fun showHideToolbar() {
        if (binding.toolbar.visibility == View.VISIBLE) {
            binding.toolbar.visibility = View.GONE
        } else {
            binding.toolbar.visibility = View.VISIBLE
        }
    }

    fun showIconoDirecto(visibility: Int) {
        binding.toolbar.setImageDirectoVisible(visibility)
    }

    /**
     * For a QR scan, every occurrence of idVideo= is removed from the scanned text, and the rest
     * is combined with the user id into a chat URL. For example, scanning idVideo=123 leaves 123.
     * Other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            IntentIntegrator.REQUEST_CODE -> {
                val result = IntentIntegrator.parseActivityResult(resultCode, data)
                // A cancelled scan gives null contents and is ignored, as is text that becomes
                // empty once the prefix is removed.
                if (result.contents != null) {
                    val url = result.contents.replace("idVideo=", "")
                    if (url.isNotEmpty()) {
                        val userId =
                            Gson().fromJson(
                                prefs.getString("datosUsuario", null),
                                LoginResponse::class.java,
                            )?.id

                        // Without a stored user id, no URL is kept and nothing opens on the next
                        // resume.
                        userId?.let { id ->
                            this.urlChat = ConstantsHelper.getUrlSuperChat(id, url)
                        }
                    }
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
