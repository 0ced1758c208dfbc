/*
 * Keeps one process-wide ResourceHolder, created lazily on the first getInstance call. Its
 * callToActionText starts at "Learn more", and any caller can reassign it because it is a public
 * non-final field. The nested Strings is a separate static data type, and the singleton holds no
 * reference to one.
 */
package unnamed;

import android.content.Context;

/**
 * The SDK's texts for the current language. Strings is the table each language fills in; only
 * the call-to-action label is read from here.
 */
public final class ResourceHolder {
    /**
     * Null until the first getInstance call. Because it is static, every caller shares the one
     * object for as long as the class stays loaded.
     */
    private static ResourceHolder instance;

    /** Label of the native ad's action button. */
    public String callToActionText = "Learn more";

    /**
     * Private, so from outside this class getInstance is the only way to get a ResourceHolder.
     */
    private ResourceHolder() {
    }

    /**
     * Synchronized on the class, so two threads racing on the first call cannot create two
     * instances. The Context is not used, so any Context, even null, returns the same object.
     */
    public static synchronized ResourceHolder getInstance(Context context) {
                // Later calls skip creation and return the first object, including any
                // callToActionText already assigned to it.
                if (instance == null) instance = new ResourceHolder();
        return instance;
    }

    /** One language's texts; a field nobody fills stays null. */
    public static class Strings {
        /**
         * Each label is a public non-final String with no initializer, so a new Strings from the
         * implicit constructor holds only nulls, and a reader must handle null. This class never
         * reads or fills it. Because it is static, it is created without a ResourceHolder. Filling
         * Strings does not change callToActionText, which is not among these fields.
         */
        public String appPreferencesNotice, dualCallerAppNotice, settingsUpdatedNotice,
                eulaRequiredNotice, noPermission, exit, cancel, acceptPolicies, thisCall, callStarted,
                callDuration, cantTalkNow, callLater, onMyWay, writePersonalMessage, remindMeAbout,
                messageSent, searchNumber, recent, createReminder, keep, quoteOfTheDay, length,
                privateNumber, callEndedPrefix, incomingCall, yourLocation, adPersonalization,
                settingsCall, accept, appUpdatedNotice, realtimeCallInfo, aftercallActivationNotice,
                aftercallPermissionsNotice, overlayPermissionNotice, freeAftercallFeature,
                autostartNotice, startupAppsNotice, autoStartNotice, protectedAppsNotice, useAppFully,
                afterConfiguring, ifConfigIncomplete, completeConfiguration, notCompletedNotice,
                activate, notActivatedNotice, activatingSettings, notActivatedSpamNotice,
                callLogAccessNotice, callLogTitle, next, goodDayMorning, goodDay, goodEvening,
                addToContacts, sunTimes, summary, lastCall, editContact, alternativeCompany,
                deleteDataTitle, changeAdPersonalization, deleteDataMessage, deleteDataConfirm, delete,
                continueUpper, licenses, callsToday, callsThisWeek, callsThisMonth, minutesToday,
                minutesThisWeek, minutesThisMonth, minutesTotal, spammer, spammerShort, searchResult,
                unknownContact, setReminder, removeAds, searchGoogle, warnFriends, missedCall,
                alternatives, details, identifyContact, enterName, cancelButton, callBack,
                avoidSpammers, spamShareMessage, shareContactMessage, undo, numberBlocked,
                numberUnblocked, chooseTime, fiveMinutes, thirtyMinutes, oneHour, otherTime,
                cantTalkCallBack, cantTalkText, alreadyOnWay, customMessage, sms, reject, more,
                blockConfirm, privateNumberDots, searching, noAnswer, save, missedCallAt, contactSaved,
                send, writeOpinionOptional, writeOpinion, rateCompany, missedCallTitle, callEnded,
                noAnswerTitle, identifyCallers, version, welcomeFormat, goToApp, block, helpOthers,
                thanksForHelp, saveUpper, ok, overlayPermission, dontAskAgain, callBlocking,
                manageBlocked, callHistory, whatToBlock, howToBlock, myBlockedNumbers, hiddenNumbers,
                internationalNumbers, addManually, unknownCallers, foreignCallers, myList, myContacts,
                blockAreaCode, blockPrefixLabel, enterAreaCode, filterCountryOrNumber, blockNumber,
                enterNumber, wait, areaCode, manual, contact, callerInfoDescription,
                adPersonalizationTitle, callerInfoFeatureDescription, continueText, keepText,
                sureNoCallerInfo, callerInfoFeature, settings, alwaysShowCallerInfo,
                callerInfoSettings, missedCallSetting, missedCallDescription, endedCall,
                endedCallDescription, noAnswerSetting, noAnswerDescription, unknownNumber, addons,
                showForContacts, showReminders, other, deleteDataItem, adPersonalizationQuestion,
                adPersonalizationInfo, cancelLabel, continueLabel, appInfo, termsAndPrivacy,
                licensesItem, reportProblem, reportViaEmail, reportEmailNotice, reportFileNotice,
                reportConsentNotice, noTitle, today, tomorrow, messages, sendEmail, calendar, web,
                updateEnglishAccept, updateEnglishInfo, appUpdated, yesAccept, readMore;
    }
}
