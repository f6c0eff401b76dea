/*
 * Reacts to a login response delivered to a LiveData observer and decides what the login screen
 * does next. On a fail status it dismisses the progress dialog and may show the server's error
 * text. On a Success status it writes session preferences (tokens, flags, contact master id) and
 * hands the response to the activity. It then either registers a contact through the view model
 * when the contact master id is "0", or dismisses progress and navigates home. Both kinds follow
 * this path but differ in step order, error text cleanup and field clearing. The shared
 * ProgressDialogManager singleton is created lazily wherever it is needed.
 */
package app.login;

import androidx.lifecycle.Observer;

import app.activitylist.ResponseObserver2;
import app.activitylist.ResultObserver;
import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.data.OfflineStore;
import app.databinding.DialogEditBinding;
import app.network.RetrofitProvider;

import com.app.magnitudegoldkotlin.ui.login.LoginActivity;
import com.talvatec.R;
import com.talvatec.data.MainModel;
import com.talvatec.data.UserDataModel;
import com.talvatec.data.UserInfoModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jsoup.Jsoup;

public final class LoginResultHandler implements Observer {

	// 0 handles the plain login response; any other value also stores the API URL
	// and resets the network client before continuing
	public final int kind;
	/**
	 * The login screen whose preferences, bindings, view model and navigation this handler drives.
	 */
	public final LoginActivity activity;

	public LoginResultHandler(LoginActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onChanged(Object data) {
		// The observed value must be a MainModel; any other type fails this cast.
		MainModel mainModel = (MainModel) data;
		switch (kind) {
			case 0: {
				// Status is compared ignoring case; a status matching neither failStatus nor
				// "Success" leads to no action, leaving any progress dialog as it is.
				if (StringsKt.equals(mainModel.getStatus(), AppConstants.failStatus, true)) {
					if (ProgressDialogManager.instance == null) {
						ProgressDialogManager.instance = new ProgressDialogManager();
					}
					ProgressDialogManager progressManager = ProgressDialogManager.instance;
					if (progressManager != null) {
						progressManager.dismissProgress(this.activity.getActivity());
					}

					// An alert appears only when the error code equals successStatus; in either
					// case the username and password inputs are then cleared and focus returns to
					// the username.
					if (mainModel.getErrorCode() == AppConstants.successStatus) {
						LoginActivity alertActivity = this.activity.getActivity();
						String title = this.activity.getActivity().getResources().getString(R.string.app_name);
						// Only the exact lowercase tag "</br>" is removed, for example
						// "Invalid</br>user" becomes "Invaliduser"; other markup stays in the
						// text.
						String errorText = StringsKt.replace(String.valueOf(mainModel.getErrorText()), "</br>", "", false);
						AppUtils.showAlert(AppConstants.digitThree, alertActivity, null, title, errorText, false);
					}

					((DialogEditBinding) this.activity.getBinding()).usernameInput.setText("");
					((DialogEditBinding) this.activity.getBinding()).usernameInput.requestFocus();
					((DialogEditBinding) this.activity.getBinding()).passwordInput.setText("");
				} else if (StringsKt.equals(mainModel.getStatus(), "Success", true)) {
					// Any exception in this sequence, such as parseInt on a non-numeric id, lands
					// in the catch below; preferences already written stay written.
					try {
						// The alert does not stop the sequence; with no user info, the dereference
						// of userInfo below throws and control passes to the catch.
						if (mainModel.getUserInfo() == null) {
							LoginActivity alertActivity = this.activity.getActivity();
							String title = this.activity.getResources().getString(R.string.app_name);
							String message = this.activity.getString(R.string.msg_user_info_notavailable);
							AppUtils.showAlert(AppConstants.digitThree, alertActivity, null, title, message, false);
						}

						String serverDate = mainModel.getServerDate();
						if (serverDate != null) {
							AppUtils.putPreference(this.activity.getActivity(), AppConstants.prefGeneralStatusDate, serverDate);
						}

						// Marks the session as a normal logged-in one: token web call off, login
						// on, azure login off.
						AppUtils.putPreference(this.activity.getActivity(), AppConstants.isTokenWebCallKey, Boolean.FALSE);
						AppUtils.putPreference(this.activity.getActivity(), AppConstants.isLoginKey, Boolean.TRUE);
						AppUtils.putPreference(this.activity.getActivity(), AppConstants.azureLoginKey, Boolean.FALSE);
						UserInfoModel userInfo = mainModel.getUserInfo();

						String contactMasterId = userInfo.getContactMasterId();
						// The id is stored as an int, and as 0 when null or empty. For example,
						// "42" stores 42, while "" stores 0 but does not match "0" below, so it
						// leads to navigateToHome("").
						if (contactMasterId != null && contactMasterId.length() != 0) {
							LoginActivity prefActivity = this.activity.getActivity();
							AppUtils.putPreference(prefActivity, AppConstants.contactMasterIdKey, Integer.parseInt(mainModel.getUserInfo().getContactMasterId()));
						} else {
							AppUtils.putPreference(this.activity.getActivity(), AppConstants.contactMasterIdKey, 0);
						}

						userInfo = mainModel.getUserInfo();
						if (userInfo != null) {
							// Tokens and the application URL are written only when present, so a
							// null value leaves any earlier stored value in place.
							String jwtToken = userInfo.getJWTToken();
							if (jwtToken != null) {
								AppUtils.putPreference(this.activity.getActivity(), AppConstants.jwtTokenKey, jwtToken);
							}
						}

						userInfo = mainModel.getUserInfo();
						if (userInfo != null) {
							String refreshToken = userInfo.getRefreshToken();
							if (refreshToken != null) {
								AppUtils.putPreference(this.activity.getActivity(), AppConstants.refreshTokenKey, refreshToken);
							}
						}

						userInfo = mainModel.getUserInfo();
						if (userInfo != null) {
							String applicationUrl = userInfo.getApplicationUrl();
							if (applicationUrl != null) {
								AppUtils.putPreference(this.activity.getActivity(), AppConstants.applicationUrlKey, applicationUrl);
							}
						}

						// The activity processes the response before the contact branch is chosen.
						this.activity.handleLoginResponse(mainModel);
						userInfo = mainModel.getUserInfo();
						// An id of exactly "0" leads to registering a contact; progress is not
						// dismissed on this path, only on the navigate-home path.
						if (Intrinsics.areEqual(userInfo.getContactMasterId(), "0")) {
							// The offline store's user info for the current user id is copied
							// field by field into a new UserDataModel kept on the activity; a null
							// result throws into the catch.
							UserInfoModel storedUserInfo = OfflineStore.getUserInfo(AppUtils.getUserId());

							this.activity.userData = new UserDataModel();
							UserDataModel userData = this.activity.userData;
							if (userData != null) {
								userData.setContactFormId(storedUserInfo.getContactFormId());
							}

							userData = this.activity.userData;
							if (userData != null) {
								userData.setGroupId(storedUserInfo.getGroupId());
							}

							userData = this.activity.userData;
							if (userData != null) {
								userData.setEmail(storedUserInfo.getEmail());
							}

							userData = this.activity.userData;
							if (userData != null) {
								userData.setMobile(storedUserInfo.getMobile());
							}

							userData = this.activity.userData;
							if (userData != null) {
								userData.setIsWeb(false);
							}

							userData = this.activity.userData;
							if (userData != null) {
								userData.setAppUserId(AppUtils.getUserId());
							}

							LoginViewModel viewModel = this.activity.viewModel;
							if (viewModel != null) {
								UserDataModel newUserData = this.activity.userData;
								// The observer receives the activity and the original login
								// response.
								viewModel.addContact(newUserData).observe(this.activity, new ResponseObserver2(2, this.activity, mainModel));
							}
						} else {
							// Progress is dismissed before navigating home with the contact master
							// id string.
							if (ProgressDialogManager.instance == null) {
								ProgressDialogManager.instance = new ProgressDialogManager();
							}
							ProgressDialogManager progressManager = ProgressDialogManager.instance;
							if (progressManager != null) {
								progressManager.dismissProgress(this.activity.getActivity());
							}

							userInfo = mainModel.getUserInfo();
							if (userInfo != null) {
								String masterId = userInfo.getContactMasterId();
								if (masterId != null) {
									this.activity.navigateToHome(masterId);
								}
							}
						}
					} catch (Exception e) {
						// Failures are only logged and progress dismissed; no alert is shown from
						// here and no navigation happens.
						if (ProgressDialogManager.instance == null) {
							ProgressDialogManager.instance = new ProgressDialogManager();
						}
						ProgressDialogManager progressManager = ProgressDialogManager.instance;
						if (progressManager != null) {
							progressManager.dismissProgress(this.activity.getActivity());
						}

						e.printStackTrace();
					}
				}
				return;
			}
			default: {
				// Same fail handling as kind 0, except that the username and password inputs are
				// left as they are.
				if (StringsKt.equals(mainModel.getStatus(), AppConstants.failStatus, true)) {
					if (ProgressDialogManager.instance == null) {
						ProgressDialogManager.instance = new ProgressDialogManager();
					}
					ProgressDialogManager progressManager = ProgressDialogManager.instance;
					if (progressManager != null) {
						progressManager.dismissProgress(this.activity.getActivity());
					}

					if (mainModel.getErrorCode() == AppConstants.successStatus) {
						LoginActivity alertActivity = this.activity.getActivity();
						String title = this.activity.getActivity().getResources().getString(R.string.app_name);
						// The error text may contain HTML markup; only its plain text is shown
						String errorText = Jsoup.parse(String.valueOf(mainModel.getErrorText())).text();
						AppUtils.showAlert(AppConstants.digitThree, alertActivity, null, title, errorText, false);
					}
				} else if (StringsKt.equals(mainModel.getStatus(), "Success", true)) {
					try {
						// The stored API URL is overwritten only by a non-empty value, so an empty
						// one keeps the previous URL.
						String apiUrl = mainModel.getAPIURL();
						if (apiUrl != null && apiUrl.length() != 0) {
							String newApiUrl = mainModel.getAPIURL();
							if (newApiUrl != null) {
								AppUtils.putPreference(this.activity.getActivity(), AppConstants.apiUrlKey, newApiUrl);
							}
						}

						// As in kind 0, the alert does not stop the sequence; a missing user info
						// later throws into the catch.
						if (mainModel.getUserInfo() == null) {
							LoginActivity alertActivity = this.activity.getActivity();
							String title = this.activity.getResources().getString(R.string.app_name);
							String message = this.activity.getString(R.string.msg_user_info_notavailable);
							AppUtils.showAlert(AppConstants.digitThree, alertActivity, null, title, message, false);
						}

						// Here tokens and the URL are stored before the session flags; given the
						// same response, the resulting preferences match kind 0.
						UserInfoModel userInfo = mainModel.getUserInfo();
						if (userInfo != null) {
							String jwtToken = userInfo.getJWTToken();
							if (jwtToken != null) {
								AppUtils.putPreference(this.activity.getActivity(), AppConstants.jwtTokenKey, jwtToken);
							}
						}

						userInfo = mainModel.getUserInfo();
						if (userInfo != null) {
							String refreshToken = userInfo.getRefreshToken();
							if (refreshToken != null) {
								AppUtils.putPreference(this.activity.getActivity(), AppConstants.refreshTokenKey, refreshToken);
							}
						}

						userInfo = mainModel.getUserInfo();
						if (userInfo != null) {
							String applicationUrl = userInfo.getApplicationUrl();
							if (applicationUrl != null) {
								AppUtils.putPreference(this.activity.getActivity(), AppConstants.applicationUrlKey, applicationUrl);
							}
						}

						String serverDate = mainModel.getServerDate();
						if (serverDate != null) {
							AppUtils.putPreference(this.activity.getActivity(), AppConstants.prefGeneralStatusDate, serverDate);
						}

						AppUtils.putPreference(this.activity.getActivity(), AppConstants.isTokenWebCallKey, Boolean.FALSE);
						AppUtils.putPreference(this.activity.getActivity(), AppConstants.isLoginKey, Boolean.TRUE);
						AppUtils.putPreference(this.activity.getActivity(), AppConstants.azureLoginKey, Boolean.FALSE);
						userInfo = mainModel.getUserInfo();

						// An empty id stores 0; a non-numeric id makes parseInt throw, and a null
						// id makes length() throw, both into the catch.
						if (userInfo.getContactMasterId().length() > 0) {
							LoginActivity prefActivity = this.activity.getActivity();
							AppUtils.putPreference(prefActivity, AppConstants.contactMasterIdKey, Integer.parseInt(mainModel.getUserInfo().getContactMasterId()));
						} else {
							AppUtils.putPreference(this.activity.getActivity(), AppConstants.contactMasterIdKey, 0);
						}

						this.activity.handleLoginResponse(mainModel);
						// The client is reset only after every preference and handleLoginResponse,
						// so the next init happens after the new API URL and tokens are stored.
						RetrofitProvider.instance = null;
						RetrofitProvider.Initializer.init(this.activity);
						userInfo = mainModel.getUserInfo();
						if (Intrinsics.areEqual(userInfo.getContactMasterId(), "0")) {
							UserInfoModel storedUserInfo = OfflineStore.getUserInfo(AppUtils.getUserId());

							this.activity.userData = new UserDataModel();
							UserDataModel userData = this.activity.userData;
							if (userData != null) {
								userData.setContactFormId(storedUserInfo.getContactFormId());
							}

							userData = this.activity.userData;
							if (userData != null) {
								userData.setGroupId(storedUserInfo.getGroupId());
							}

							userData = this.activity.userData;
							if (userData != null) {
								userData.setEmail(storedUserInfo.getEmail());
							}

							userData = this.activity.userData;
							if (userData != null) {
								userData.setMobile(storedUserInfo.getMobile());
							}

							userData = this.activity.userData;
							if (userData != null) {
								userData.setIsWeb(false);
							}

							userData = this.activity.userData;
							if (userData != null) {
								userData.setAppUserId(AppUtils.getUserId());
							}

							LoginViewModel viewModel = this.activity.viewModel;
							if (viewModel != null) {
								UserDataModel newUserData = this.activity.userData;
								// Same contact registration as kind 0, observed by ResultObserver
								// instead.
								viewModel.addContact(newUserData).observe(this.activity, new ResultObserver(this.activity, mainModel, 2));
							}
						} else {
							if (ProgressDialogManager.instance == null) {
								ProgressDialogManager.instance = new ProgressDialogManager();
							}
							ProgressDialogManager progressManager = ProgressDialogManager.instance;
							if (progressManager != null) {
								progressManager.dismissProgress(this.activity.getActivity());
							}

							userInfo = mainModel.getUserInfo();
							if (userInfo != null) {
								String masterId = userInfo.getContactMasterId();
								if (masterId != null) {
									this.activity.navigateToHome(masterId);
								}
							}

							// Progress is dismissed a second time, after navigation has been
							// requested.
							if (ProgressDialogManager.instance == null) {
								ProgressDialogManager.instance = new ProgressDialogManager();
							}
							ProgressDialogManager secondManager = ProgressDialogManager.instance;
							if (secondManager != null) {
								secondManager.dismissProgress(this.activity.getActivity());
							}
						}
					} catch (Exception e) {
						if (ProgressDialogManager.instance == null) {
							ProgressDialogManager.instance = new ProgressDialogManager();
						}
						ProgressDialogManager progressManager = ProgressDialogManager.instance;
						if (progressManager != null) {
							progressManager.dismissProgress(this.activity.getActivity());
						}

						e.printStackTrace();
					}
				}
				return;
			}
		}
	}
}
