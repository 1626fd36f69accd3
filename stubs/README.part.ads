stubs/q3/ (a_2, b_2, e_2, f_2, h_2, j_2, k_2) -> Google Mobile Ads SDK: AdError, AdListener, AdRequest (+ Builder), AdSize, AdView (a FrameLayout; every load ends in onAdFailedToLoad), FullScreenContentCallback, LoadAdError
stubs/y3/ (a_2, b_2) -> Google Mobile Ads SDK: InterstitialAd (load ends in the load-failure callback) and InterstitialAdLoadCallback
stubs/e4/ (a_2, b_2) -> Google Mobile Ads SDK: RewardedAd and RewardedAdLoadCallback
stubs/f4/ (a_2, b_2) -> Google Mobile Ads SDK: RewardedInterstitialAd and RewardedInterstitialAdLoadCallback
stubs/com/google/android/gms/ads/OnUserEarnedRewardListener.java -> Google Mobile Ads SDK: OnUserEarnedRewardListener
stubs/results/ (Result, ResultCallback) -> Google Mobile Ads SDK: InitializationStatus and OnInitializationCompleteListener
stubs/f/j_2.java -> Google Mobile Ads SDK: internal client logger (to android.util.Log)
stubs/z1/q_2.java -> Google Mobile Ads SDK: runnable that tells an initialisation listener its status
stubs/app/ads/component/ (qn, pn, rx0, gd0, el, vo, po, yw, n40) -> Google Mobile Ads SDK: initialisation internals inlined in ActivityMain (setting manager and its service, init callback, status, flags, main handler); init completes and tells its listeners on the main thread
stubs/app/ads/component/ (l20, r20, c20, m20, nk, nn) -> Google Mobile Ads SDK: rewarded / rewarded interstitial load internals inlined in AdManager; every load ends in the load-failure callback
