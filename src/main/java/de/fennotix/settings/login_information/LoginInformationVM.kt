/*
 * Drives a settings screen that shows the signed-in user's account details and photo and lets the
 * user reset the password and turn two-factor authentication on or off. Each user action pushes
 * onto a PublishSubject. addObservable turns each subject into a stream that calls the interactors
 * and maps the result or error to a Data value, and onSubscribe applies those values to LiveData.
 * Loading starts when initData fires initPublisher, and a photo upload or 2FA change ends in
 * Refresh, which reloads everything. The 2FA button text in the latest viewState decides whether a
 * click disables or requests 2FA, so viewState must be set before any 2FA action.
 */
package de.fennotix.settings.login_information

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennotix.common.app_header.AppHeaderManager
import com.renvifen.api.models.ProfileModel
import com.renvifen.api.models.UserAccountPhotoModel
import com.renvifen.api.models.UserModel
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.interactors.tenant.TenantInteractor
import com.renvifen.api_common.models.PasswordUpdate
import com.renvifen.app_common.di.ContentResolver
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.DialogData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import de.fennotix.settings.R
import de.fennotix.settings.disable_2FA_dialog.Disable2FADialogFragment
import de.fennotix.settings.disable_2FA_dialog.Disable2FADialogListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.subjects.PublishSubject
import retrofit2.Response

class LoginInformationVM(
    val clientId: String,
    val authorisationInteractor: AuthorisationInteractor,
    val tenantInteractor: TenantInteractor,
    val versionCode: String,
    val contentResolver: ContentResolver,
    val appHeaderManager: AppHeaderManager,
    val sharedPrefsInteractor: SharedPrefsInteractor
) :
    PapercutViewModel(), Disable2FADialogListener {

    /**
     * Each emission runs one full reload of the user, the 2FA status, the profiles and the tenant
     * list.
     */
    val initPublisher = PublishSubject.create<Unit>()
    val addNewImagePublisher = PublishSubject.create<Unit>()
    /**
     * Receives the Uri of the cropped image from croppedImage and is mapped to UploadImage, which
     * onSubscribe forwards to uploadPublisher.
     */
    val cropedImage = PublishSubject.create<Uri>()
    /**
     * Fed only from the UploadImage branch of onSubscribe; each Uri is read into bytes and
     * uploaded.
     */
    val uploadPublisher = PublishSubject.create<Uri>()
    val resetPassword = PublishSubject.create<Unit>()
    val on2FAClick = PublishSubject.create<Unit>()

    /**
     * Set inside the first step of the reload, before the 2FA status call that needs its
     * keycloakId.
     */
    var userModel: UserModel? = null
    var profileModel: ProfileModel? = null
    var profiles: List<ProfileModel>? = null

    /**
     * Becomes true only after a 2FA request succeeds and is never reset to false here, so later
     * reloads keep showing the "resend" texts while 2FA stays disabled.
     */
    var requested2FA = false

    val viewState = MutableLiveData<ViewState>()

    /**
     * Fired through call() when ShowImageCropper arrives, so observers react once per click.
     */
    protected var _showImageCropper = SingleLiveEvent<Boolean>()
    val showImageCropper: LiveData<Boolean>
        get() = _showImageCropper


    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // zip waits until the user-plus-2FA stream, the profiles and the tenant list have each
        // emitted, then combines them once per init emission.
        val initOb = initPublisher.flatMap {
            Observable.zip(
                authorisationInteractor.loadUserData()
                    .flatMap { userModel ->
                        this.userModel = userModel
                        // A missing keycloakId is sent as an empty string rather than skipping the
                        // status call.
                        authorisationInteractor
                            .get2FAStatus(this.userModel?.keycloakId ?: "")
                            .map {
                                Pair(this.userModel!!, it.enabled)
                            }
                    },
                authorisationInteractor.getActiveProfileInformation(),
                tenantInteractor.getTenantList(false),
                Function3 { pair, profileModel, tenantResult ->
                    profiles = profileModel
                    val user = userModel!!
                    // first active profile, if any
                    var activeProfile: ProfileModel? = null
                    // Picks the first active profile and stays null if none is active; for
                    // profiles [A inactive, B active, C active] the result is B.
                    myprofiles@ for (myprofile in profileModel) {
                        if (myprofile.isActive) {
                            activeProfile = myprofile
                            break@myprofiles
                        }
                    }
                    // The third element is the 2FA enabled flag taken from the pair built above.
                    Triple(user, activeProfile, pair.second)
                })
                .map<Data> {
                    userModel = it.first
                    profileModel = it.second
                    // Requires the header LiveData to already hold a value; the same object is
                    // changed and posted again so the header shows the new photo.
                    val headervs = appHeaderManager.getLiveData().value!!
                    // Strips the "/file?id=" prefix, so "/file?id=42" becomes "42".
                    headervs.imageUrl = it.first.photoPath.replace(
                        "/file?id=",
                        ""
                    ) ?: ""
                    appHeaderManager.getLiveData().postValue(
                        headervs
                    )

                        // The arguments are positional. An impersonation line appears only when
                        // adminUsername is set. Roles become bullet lines, e.g. ["a","b"] gives "•
                        // a \n• b \n". The profile flag is true only when more than one profile
                        // was loaded.
                        ViewState(
                            if (it.first.adminUsername != null) resources.getString(
                                R.string.impersoned_by,
                                it.first.adminUsername
                            ) else "",
                            it.first.firstName,
                            it.first.lastName,
                            it.first.organizationShortName ?: "\n",
                            it.first.username,
                            resources.getString(
                                R.string.last_login,
                                it.first.formattedLastLogin ?: "/"
                            ),
                            UserSessionManager.getTenant() ?: "/",
                            UserSessionManager.getServerType() ?: "/",
                            it.first.email,
                            it.first.photoPath.replace("/file?id=", "") ?: "",
                            it.first.rolesList
                                .joinToString(separator = "") { item ->
                                    "• $item \n"
                                },
                            versionCode,
                            profiles?.size ?: 0 > 1,
                            resources.getString(R.string.two_factor_description, get2FADescription(it.third)),
                            get2FAButtonDescription(it.third),
                            if (it.third) {
                                // Enabled with requested2FA gives blue, enabled without it gives
                                // red, and disabled always gives blue.
                                if (requested2FA) {
                                    R.drawable.rounded_blue
                                } else {
                                    R.drawable.rounded_red
                                }
                            } else {
                                R.drawable.rounded_blue
                            },
                            it.second?.userOrgLogoPath?.replace(
                                "/file?id=",
                                ""
                            ) ?: ""
                        )
                }
                .onErrorReturn { OnError(ErrorLayout, it) }
                .offToMainThread()
        }

        // Only signals the view to open the cropper; no upload happens until croppedImage is
        // called.
        val imageClickOb = addNewImagePublisher.map<Data> { ShowImageCropper }

        val cropedOb = cropedImage.map<Data> { UploadImage(it) }

        // A successful upload yields Refresh so the new photo path is reloaded; a failure replaces
        // the screen with the error layout.
        val uploadImageOb = uploadPublisher.flatMap {
            authorisationInteractor.uploadPhoto(
                UserAccountPhotoModel(contentResolver.getByteArrayFromUri(it))
            )
                .map<Data> { Refresh }
                .onErrorReturn { OnError(ErrorLayout, it) }
                .offToMainThread()
        }

        // Uses the active profile's keycloakId, not the user's. The redirect is the app URL plus
        // "/mycomet/", or just "/mycomet/" when no app URL is stored.
        val resetPasswordOb = resetPassword.flatMap {
            authorisationInteractor.requestPasswordUpdate(
                PasswordUpdate(
                    profileModel?.keycloakId ?: "",
                    clientId,
                    "${UserSessionManager.getAppUrl() ?: ""}/mycomet/"
                )
            )
                .map<Data> {
                    SnackData(resources.getString(R.string.password_update_success), R.color.green, 1)
                }
                .onErrorReturn {
                    // Errors go to a snack rather than the error layout, so the loaded screen
                    // content stays visible.
                    OnError(ErrorSnack(), it)
                }
                .offToMainThread()
        }

        // Reached both from a direct request click and from the disable dialog's confirmation.
        val twofaOb = on2FAClick.flatMap {
            get2FAObservable()
                .map<Data> {
                    val list = DataList()
                    // Compares against the button text still shown when the call finishes. On a
                    // disable it reports the deletion; otherwise it sets requested2FA so the
                    // following reload shows the "resend" label and description.
                    if (viewState.value!!.twoFAButtonText == resources.getString(R.string.disable_two_fa)) {
                        list.add(SnackData(R.string.two_fa_delete_success, R.color.green, 1))
                    } else {
                        requested2FA = true
                        list.add(SnackData(R.string.request_resend_success, R.color.green, 1))
                    }
                    // Refresh is added after the snack so the screen reloads with the new 2FA
                    // status.
                    list.add(Refresh)
                    list
                }
                .onErrorReturn {
                    OnError(ErrorSnack(), it)
                }
                .offToMainThread()
        }

        // All six streams are returned together.
        list.add(initOb)
        list.add(imageClickOb)
        list.add(cropedOb)
        list.add(uploadImageOb)
        list.add(resetPasswordOb)
        list.add(twofaOb)

        return list
    }

    /**
     * The same button-text test chooses the call: disabling uses the user's keycloakId, while
     * requesting sends the active profile's keycloakId with the same client id and redirect as the
     * password reset.
     */
    private fun get2FAObservable(): Observable<Response<Void>> {
        return if (viewState.value!!.twoFAButtonText == resources.getString(R.string.disable_two_fa)) {
            authorisationInteractor.disable2FA(userModel?.keycloakId ?: "")
        } else {
            authorisationInteractor.request2FA(PasswordUpdate(
                profileModel?.keycloakId ?: "",
                clientId,
                "${UserSessionManager.getAppUrl() ?: ""}/mycomet/"
            ))
        }
    }

    /**
     * An enabled status wins over requested2FA; (false, requested) gives the completed text and
     * (false, not requested) gives the disabled description.
     */
    internal fun get2FADescription(is2FAEnabled: Boolean): String {
        if (is2FAEnabled) {
            return resources.getString(R.string.two_fa_enabled)
        } else if (requested2FA) {
            return resources.getString(R.string.two_fa_completed)
        } else {
            return resources.getString(R.string.two_fa_disabled_description)
        }
    }

    /**
     * Follows the same precedence as get2FADescription, so label and description always describe
     * the same state.
     */
    internal fun get2FAButtonDescription(is2FAEnabled: Boolean): String {
        if (is2FAEnabled) {
            return resources.getString(R.string.disable_two_fa)
        } else if (requested2FA) {
            return resources.getString(R.string.resend_two_fa)
        } else {
            return resources.getString(R.string.request_two_fa)
        }
    }


    /**
     * Dispatches each Data type to its LiveData; types not listed here are ignored.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is ToLogin -> {
                _navigation.value = NavigationCommand.To(R.id.login_fragment, null, true)
            }
            is ViewState -> {
                // A successful load clears any error layout left by an earlier failed load.
                hideErrorLayout()
                viewState.value = data
            }
            is ShowImageCropper -> {
                _showImageCropper.call()
            }
            is UploadImage -> {
                // Loading is shown here because the upload itself starts from this push into
                // uploadPublisher.
                _isLoading.value = true
                uploadPublisher.onNext(data.uri)
            }
            is BottomSheetData -> {
                _showBottomSheet.value = data
            }
            is Refresh -> {
                // Refresh goes through onRefresh, which repeats the full initData reload.
                onRefresh()
            }
            is SnackData ->{
                _showSnack.value = data
            }
            is DialogData -> {
                _showDialog.value = data
            }
        }
    }

    override fun onRefresh() {
        initData()
    }


    fun initData() {
        // The loading flag is set before the emission so it is already on when the streams start.
        _isLoading.value = true
        initPublisher.onNext()
    }

    fun backPressClick() {
        _backPress.call()
    }

    fun addNewImage(){
        addNewImagePublisher.onNext()
    }

    fun croppedImage(uri: Uri) {
        cropedImage.onNext(uri)
    }

    fun requestPasswordReset() {
        _isLoading.value = true
        resetPassword.onNext()
    }

    /**
     * Disabling needs confirmation first, so it only opens a dialog, and the call runs later from
     * disable2FAClick; a request or resend starts at once.
     */
    fun on2FAClick() {
        if (viewState.value!!.twoFAButtonText == resources.getString(R.string.disable_two_fa)) {
            onSubscribe(showDisable2FADialog())
        } else {
            _isLoading.value = true
            on2FAClick.onNext()
        }
    }

    /**
     * The dialog reports back to this view model through its listener.
     */
    private fun showDisable2FADialog(): Data = DialogData(
        Disable2FADialogFragment().also {
            it.listener = this
        },
        "LeavingAppDialogFragment"
    )

    /**
     * The button text still reads "disable" at this point, so get2FAObservable picks the disable
     * call.
     */
    override fun disable2FAClick() {
        _isLoading.value = true
        on2FAClick.onNext()
    }


}
