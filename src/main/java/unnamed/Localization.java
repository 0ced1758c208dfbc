/*
 * Holds per-language label tables as a plain data type. The outer class cannot be instantiated and
 * only groups LanguageStrings. Code sets its public String fields one by one and reads them back
 * directly, with no accessors, checks or defaults.
 */
package unnamed;

/** The SDK's localisation tables. */
public final class Localization {
    /**
     * This private constructor is the only one declared, so code outside this class cannot create
     * a Localization. LanguageStrings is static, so it is created on its own as new
     * Localization.LanguageStrings(), without any Localization object.
     */
    private Localization() {
    }

    /** One language's labels; a field nobody fills stays null. */
    public static class LanguageStrings {
        /**
         * All the labels are declared in one statement, so each is a public, non-final String with
         * no initializer. A new LanguageStrings from the implicit no-argument constructor
         * therefore holds only nulls until code assigns its fields. Nothing here trims a value or
         * falls back to another language, so whoever reads a label must handle null, for example
         * by choosing its own text. A field assigned twice keeps the later value. Because the
         * fields are public, renaming one changes the name that every reader and writer must use.
         */
        public String exitLabel, cancelLabel, acceptPolicyText, thisCallLabel,
                callStartedLabel, callDurationLabel, quickReplyCantTalk, quickReplyCallLater,
                quickReplyOnMyWay, writePersonalMessage, remindMeAbout, messageSent, searchNumber,
                recentLabel, createNewReminder, saveLabel, quoteOfTheDay, durationLabel, privateNumber,
                callEndedLabel, incomingCallLabel, yourLocation, adPersonalization, callSettingsTitle,
                acceptButton, appUpdatedAcceptPolicy, realTimeCallerInfo,
                afterCallPopupRequiresFeature, afterCallPermissionsPrompt,
                overlayPermissionExplanation, freeAfterCallPopup, autostartHint, startupAppsHint,
                autoLaunchHint, protectedAppsHint, getMostOutOfApp, completeSetupBenefit,
                incompleteSetupWarning, completeSetupButton, incompleteSetupProtectionWarning,
                enableButton, settingsNotEnabledProtectionWarning, enableSettingsBenefit,
                settingsNotEnabledWarning, callLogPermissionExplanation, callLogTitle, continueButton,
                goodMorning, goodAfternoon, goodEvening, addCallerToContacts, sunriseSunsetText,
                summaryLabel, lastCallLabel, editContact, alternativeBusiness, deleteDataTitle,
                adPersonalizationPrompt, deleteDataDescription, deleteDataConfirmation, deleteButton,
                continueButtonUppercase, licensesLabel, callCountToday, callCountThisWeek,
                callCountThisMonth, callMinutesToday, callMinutesThisWeek, callMinutesThisMonth,
                callMinutesTotal, spamCallUppercase, spamCall, searchResult, unknownContact,
                setReminder, removeAds, searchOnGoogle, warnFriends, callNotAnswered,
                alternativesLabel, detailsLabel, identifyContact, enterName, cancelButton, callBack,
                avoidSpamCalls, spamWarningShareText, shareContactText, undoLabel, numberBlocked,
                numberUnblocked, chooseTime, fiveMinutes, thirtyMinutes, oneHour, customTime,
                replyCallYouLater, replySendSms, replyOnMyWay, customMessage, smsLabel, ignoreLabel,
                readMore, blockContactConfirmation, privateNumberEllipsis, searchingLabel, noAnswer,
                saveButton, missedCallAt, contactSaved, sendButton, writeCommentOptional, writeComment,
                rateBusiness, missedCall, completedCall, noAnswerCall, callerIdentityDescription,
                versionLabel, welcomeTo, goToApp, blockButton, helpIdentifyNumber, thanksForHelping,
                saveButtonUppercase, yesLabel, overlayPermission, dontAskAgain, callBlocking,
                manageBlockedNumbers, callLog, whatIsBlocked, howToBlock, myBlockedNumbers,
                hiddenNumbers, internationalNumbers, addManually, hiddenNumbersDescription,
                internationalNumbersDescription, myList, myContacts, blockPrefix,
                blockNumbersStartingWith, enterPrefix, filterCountryAndNumber, blockNumber,
                enterNumber, pleaseWait, prefixLabel, manualLabel, contactLabel,
                unknownCallerSettingDescription, adPersonalizationSetting,
                unknownCallerFeatureDescription, proceedButton, keepItButton,
                disableCallerInfoConfirmation, callerInfoFeatureDescription, settingsTitle,
                alwaysShowCallInfo, callInfoSettingsTitle, missedCallSetting,
                missedCallSettingDescription, completedCallSetting, completedCallSettingDescription,
                noAnswerSetting, noAnswerSettingDescription, unknownCallerSetting, extrasTitle,
                showCallInfoForContacts, showRemindersInNotifications, othersTitle, deleteDataSetting,
                customizeAdPersonalizationTitle, customizeAdPersonalizationDescription,
                cancelDialogButton, continueDialogButton, aboutTitle, readTermsAndPrivacy,
                licensesSetting, reportIssue, emailIssue, reportIssueEmailNotice,
                reportIssueFileDescription, reportIssueConsent, untitled, today, tomorrow,
                messagesLabel, sendMail, calendarLabel, webLabel, updatedTermsMessage,
                updatedFeaturesMessage, appUpdatedTitle, acceptTermsButton, readMoreButton;
    }
}
