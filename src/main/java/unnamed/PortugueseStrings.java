/*
 * Supplies the Portuguese text set: the constructor overwrites inherited string fields of
 * Localization.LanguageStrings with labels, prompts and messages for call screens, settings,
 * blocking, reminders and consent. Any field not assigned here keeps whatever value the parent
 * class gives it. Several values carry literal tokens such as ###, ##1, #APP_NAME, app_name, xxx,
 * XX:XX, YY:YY and %s, which must survive translation edits unchanged, and some end in a space or
 * line break that shapes how appended text lines up.
 */
package unnamed;

public class PortugueseStrings extends Localization.LanguageStrings {

    /**
     * No assignment reads another field, so their order does not matter; a new label needs a field
     * in the parent class plus one assignment here.
     */
    public PortugueseStrings() {
        this.exitLabel = "Sair";
        this.cancelLabel = "Cancelar";
        // Two ### pairs each wrap a document name. String.split on ### yields four pieces, because
        // the trailing empty piece after the final marker is dropped; the second and fourth pieces
        // are the two names, so an edit must keep exactly four markers.
        this.acceptPolicyText = "Aceite a nossa ###Política de Privacidade### e o nosso ###Acordo de Licenciamento de Utilizador FInal###";
        this.thisCallLabel = "Esta chamada";
        this.callStartedLabel = "Chamada iniciada:";
        this.callDurationLabel = "Duração da chamada:";
        // Short quick replies; the longer reply texts further down are separate fields and change
        // independently.
        this.quickReplyCantTalk = "Lamento, mas não posso falar agora";
        this.quickReplyCallLater = "Posso ligar-lhe mais tarde?";
        this.quickReplyOnMyWay = "Estou a caminho";
        this.writePersonalMessage = "Escrever mensagem pessoal";
        this.remindMeAbout = "Lembrar-me de...";
        this.messageSent = "Mensagem enviada";
        this.searchNumber = "Pesquisar número";
        this.recentLabel = "Recente";
        this.createNewReminder = "Criar novo lembrete";
        this.saveLabel = "Guardar";
        this.quoteOfTheDay = "Citação do dia";
        this.durationLabel = "Duração";
        this.privateNumber = "Número privado";
        // Ends in a space, unlike callStartedLabel, so a time appended directly reads "Chamada
        // terminada: 10:05".
        this.callEndedLabel = "Chamada terminada: ";
        this.incomingCallLabel = "Chamada recebida";
        this.yourLocation = "A sua localização";
        this.adPersonalization = "Personalização de anúncios";
        this.callSettingsTitle = "Definições - Chamada";
        this.acceptButton = "Aceito";
        // Uses the lower-case token app_name, not #APP_NAME; whatever puts the app name in here
        // must look for that exact spelling.
        this.appUpdatedAcceptPolicy = "O app_name foi atualizado - por favor, aceita a Política de Privacidade e o EULA.";
        this.realTimeCallerInfo = "Informação de chamada em tempo real";
        this.afterCallPopupRequiresFeature = "O pop-up pós-chamada só pode estar ativo com, pelo menos, uma outra funcionalidade pós-chamada ativada.";
        this.afterCallPermissionsPrompt = "De forma a ativar as funcionalidades pós-chamada, precisa de conceder todas as autorizações. Pretende alterar as definições de autorização?";
        this.overlayPermissionExplanation = "De forma a utilizar a funcionalidade pop-up pós-chamada gratuita, é necessária a autorização de sobreposição. Depois de a ativar, prima voltar.";
        this.freeAfterCallPopup = "Pop-up pós-chamada grátis";
        // Four near-identical hints differ only in the setting name, which stays in English
        // between escaped double quotes; each \" becomes a plain quote character in the text.
        this.autostartHint = "Só mais uma coisa! Por favor, desliza para baixo para esta aplicação e ativa o \"Autostart\" nas definições para que funcione perfeitamente.";
        this.startupAppsHint = "Só mais uma coisa! Por favor, desliza para baixo para esta aplicação e ativa \"Startup apps\" nas definições para que funcione perfeitamente.";
        this.autoLaunchHint = "Só mais uma coisa! Por favor, desliza para baixo para esta aplicação e ativa o \"Auto Launch\" nas definições para que funcione perfeitamente.";
        this.protectedAppsHint = "Só mais uma coisa! Por favor, adiciona esta aplicação a \"Protected apps\" nas definições para que a aplicação funcione perfeitamente.";
        // The #APP_NAME token recurs through the following setup messages;
        // String.replace("#APP_NAME", name) would swap every occurrence in one string at once.
        this.getMostOutOfApp = "Tira o máximo partido do #APP_NAME";
        this.completeSetupBenefit = "Ao concluires a configuração, o #APP_NAME passa a identificar as chamadas e ajuda a proteger-te do spam por telefone.";
        this.incompleteSetupWarning = "Se não concluires a configuração, o #APP_NAME não pode identificar quem efetua as chamadas de spam.";
        this.completeSetupButton = "Concluir a configuração";
        this.incompleteSetupProtectionWarning = "O #APP_NAME não pode identificar e ajudar a proteger-te de quem efetua chamadas de spam se não concluires a configuração da aplicação.";
        this.enableButton = "Ativar";
        this.settingsNotEnabledProtectionWarning = "O #APP_NAME não pode identificar e ajudar a proteger-te de quem efetua chamadas de spam se não ativares as definições.";
        this.enableSettingsBenefit = "Ao ativar as definições, o #APP_NAME pode identificar chamadas e ajudar a proteger-te de quem efetua chamadas de spam.";
        this.settingsNotEnabledWarning = "Se não ativar as definições, o #APP_NAME não pode identificar chamadas de spam.";
        this.callLogPermissionExplanation = "Ao permitir esta autorização, a aplicação terá acesso ao Registo de chamadas do telemóvel para identificar números.";
        this.callLogTitle = "Registo de chamadas";
        this.continueButton = "Continuar";
        this.goodMorning = "Bom dia";
        this.goodAfternoon = "Boa tarde";
        this.goodEvening = "Boa noite";
        this.addCallerToContacts = "Adicionar o chamador aos contactos";
        // Two distinct placeholders let sunrise and sunset be filled separately: replacing XX:XX
        // with 06:42 leaves YY:YY untouched.
        this.sunriseSunsetText = "Hoje, o sol nasce às XX:XX e põe-se às YY:YY";
        this.summaryLabel = "Resumo";
        this.lastCallLabel = "Última chamada";
        this.editContact = "Editar contacto";
        this.alternativeBusiness = "Empresa alternativa";
        this.deleteDataTitle = "Elimina os teus dados e conteúdo";
        this.adPersonalizationPrompt = "Pretendes configurar a personalização de anúncios?";
        this.deleteDataDescription = "Remover todos os dados e conteúdos desta aplicação. Não iremos recolher mais dados seus de futuro.";
        this.deleteDataConfirmation = "Tens a certeza? Se continuares, todos os seus dados e outros conteúdos serão eliminados. Deixaremos de poder oferecer-te os nossos serviços. Para continuar a utilizar a aplicação, precisas de aceitar as condições.";
        // Upper-case variants such as this one, continueButtonUppercase and saveButtonUppercase
        // are separate fields, not case conversions of the mixed-case labels.
        this.deleteButton = "APAGAR";
        this.continueButtonUppercase = "CONTINUAR";
        this.licensesLabel = "Licenças";
        // Each counter text holds the token xxx for the contact and ends with ": ", so after xxx
        // is replaced, appending 12 gives "... hoje: 12".
        this.callCountToday = "Número de chamadas com xxx hoje: ";
        this.callCountThisWeek = "Número de chamadas com xxx esta semana: ";
        this.callCountThisMonth = "Número de chamadas com xxx este mês: ";
        this.callMinutesToday = "Minutos de chamada com xxx hoje: ";
        this.callMinutesThisWeek = "Minutos de chamada com xxx esta semana: ";
        this.callMinutesThisMonth = "Minutos de chamada com xxx este mês: ";
        this.callMinutesTotal = "Minutos de chamada com xxx no total: ";
        // The SPAM upper-case and mixed-case call labels are independent fields and can differ.
        this.spamCallUppercase = "Chamada de SPAM";
        this.spamCall = "Chamada de spam";
        this.searchResult = "Resultado de pesquisa";
        this.unknownContact = "Contacto desconhecido";
        this.setReminder = "Definir um lembrete";
        this.removeAds = "Liberta-te da publicidade";
        this.searchOnGoogle = "Pesquisar no Google";
        this.warnFriends = "Avisa os teus amigos";
        this.callNotAnswered = "A chamada não foi atendida";
        this.alternativesLabel = "Alternativas";
        this.detailsLabel = "Detalhes";
        this.identifyContact = "Identificar contacto";
        this.enterName = "Inserir nome";
        // cancelLabel, cancelButton and cancelDialogButton hold the same word but are distinct
        // fields, so changing one leaves the others as they are.
        this.cancelButton = "Cancelar";
        // Here ### appears once, as a slot at the end, unlike the paired markers in
        // acceptPolicyText.
        this.callBack = "Ligar de volta ###";
        this.avoidSpamCalls = "Evitar chamadas de spam";
        // ### marks where the number goes, \n\n leaves a blank line before the download sentence,
        // and the trailing ": " separates any text appended after it.
        this.spamWarningShareText = "Olá, quero só informar-te que estou a receber chamadas de spam deste número: ###\n\nSe pretendes receber alertas de spam, transfere esta aplicação com o seguinte ID da chamada: ";
        // A space comes before the two line breaks, so the first line ends with a trailing space.
        this.shareContactText = "Olá, quero partilhar este contacto contigo. Clica no anexo para guardá-lo. \n\nTransfere o CIA para identificar números desconhecidos:";
        this.undoLabel = "Anular";
        this.numberBlocked = "O número está bloqueado";
        this.numberUnblocked = "O número está desbloqueado";
        this.chooseTime = "Escolhe uma hora";
        // Only display text; these strings carry no duration values of their own.
        this.fiveMinutes = "5 minutos";
        this.thirtyMinutes = "30 minutos";
        this.oneHour = "1 hora";
        this.customTime = "Hora personalizada";
        this.replyCallYouLater = "Agora, não posso falar. Ligo-te mais tarde";
        this.replySendSms = "Agora, não posso falar. Envia-me um SMS";
        this.replyOnMyWay = "Estou a caminho...";
        this.customMessage = "Mensagem personalizada";
        this.smsLabel = "SMS";
        this.ignoreLabel = "Ignorar";
        this.readMore = "Ler o resto";
        this.blockContactConfirmation = "Tens a certeza de que queres bloquear este contacto?";
        this.privateNumberEllipsis = "Número privado...";
        this.searchingLabel = "A procurar...";
        this.noAnswer = "Sem resposta";
        this.saveButton = "Guardar";
        // Uses ##1 rather than ###; a search for ### does not match ##1, so the two tokens are not
        // interchangeable.
        this.missedCallAt = "Chamada perdida à(s): ##1";
        this.contactSaved = "Contacto guardado";
        this.sendButton = "Enviar";
        this.writeCommentOptional = "Escrever um comentário (opcional)";
        this.writeComment = "Escrever um comentário";
        this.rateBusiness = "Classificar este empresa";
        this.missedCall = "Chamada perdida";
        this.completedCall = "Chamada concluída";
        // noAnswer, noAnswerCall and noAnswerSetting share the text "Sem resposta" but stay
        // separate fields.
        this.noAnswerCall = "Sem resposta";
        this.callerIdentityDescription = "Identidade de quem faz a chamada - mesmo que não esteja na lista de contactos.";
        this.versionLabel = "Versão";
        // %s is a java.util.Formatter specifier, so String.format(welcomeTo, name) yields
        // "Bem-vindo ao " followed by the name; a literal percent sign added here would have to be
        // written %%.
        this.welcomeTo = "Bem-vindo ao %s";
        this.goToApp = "Ir para a aplicação";
        this.blockButton = "Bloquear";
        this.helpIdentifyNumber = "Ajuda os outros a identificar este número";
        this.thanksForHelping = "Obrigado por ajudares!";
        this.saveButtonUppercase = "GUARDAR";
        this.yesLabel = "Sim";
        this.overlayPermission = "Autorização de sobreposição";
        this.dontAskAgain = "Não voltar a perguntar";
        this.callBlocking = "Bloqueio de chamadas";
        this.manageBlockedNumbers = "Gerir números bloqueados";
        this.callLog = "Registo de chamadas";
        this.whatIsBlocked = "O que é bloqueado";
        this.howToBlock = "Como bloquear";
        this.myBlockedNumbers = "Os meus números bloqueados";
        this.hiddenNumbers = "Números ocultados";
        this.internationalNumbers = "Números internacionais";
        this.addManually = "Adicionar manualmente";
        this.hiddenNumbersDescription = "Autores de chamadas que mostram o seu número como desconhecido";
        this.internationalNumbersDescription = "Autores de chamadas com um prefixo de país diferente do seu número";
        this.myList = "A minha lista";
        this.myContacts = "Os meus contactos";
        this.blockPrefix = "Bloquear prefixo";
        this.blockNumbersStartingWith = "Bloquear números que começam com:";
        this.enterPrefix = "Introduzir prefixo";
        this.filterCountryAndNumber = "Filtrar país e número";
        this.blockNumber = "Bloquear número";
        this.enterNumber = "Introduzir número";
        this.pleaseWait = "Por favor, aguarde...";
        this.prefixLabel = "Prefixo";
        this.manualLabel = "Manual";
        this.contactLabel = "Contactar";
        this.unknownCallerSettingDescription = "Informações de chamada após uma chamada de um número que não está na sua lista de contactos, com várias opções para lidar com as informações de contacto";
        this.adPersonalizationSetting = "Personalização de anúncios";
        // Contains two \n: one splits the description from the warning, and the other ends the
        // text with a line break.
        this.unknownCallerFeatureDescription = "Esta excelente funcionalidade mostra informações sobre um autor de chamada que não está na sua lista de contactos. Também tem muitas opções para lidar facilmente com as informações de contacto.\nIgnorar esta excelente funcionalidade vai impedir que veja estas informações úteis.\n";
        this.proceedButton = "Prosseguir";
        this.keepItButton = "Mantê-la";
        // The line break is followed by a space, so the second line begins with a space character.
        this.disableCallerInfoConfirmation = "Tem a certeza?\n Não vai ser capaz de ver quaisquer informações de chamada.";
        this.callerInfoFeatureDescription = "Esta excelente funcionalidade fornece informações sobre quem liga e ajuda a evitar chamadas de \"spam\"";
        this.settingsTitle = "Configurações";
        this.alwaysShowCallInfo = "Mostrar sempre informações de chamada";
        this.callInfoSettingsTitle = "Configurações de informações de chamada";
        this.missedCallSetting = "Chamada perdida";
        this.missedCallSettingDescription = "Informações de chamada após uma chamada perdida, com várias opções para lidar com as informações de contacto.";
        this.completedCallSetting = "Chamada concluída";
        this.completedCallSettingDescription = "Informações de chamada após a conclusão de uma chamada, com várias opções para lidar com as informações de contacto.";
        this.noAnswerSetting = "Sem resposta";
        this.noAnswerSettingDescription = "Informações de chamada após uma chamada não atendida, com várias opções para lidar com as informações de contacto.";
        this.unknownCallerSetting = "Autor da chamada desconhecido";
        this.extrasTitle = "Extras";
        this.showCallInfoForContacts = "Mostrar informações de chamada para os contactos";
        this.showRemindersInNotifications = "Mostrar lembretes nas notificações";
        this.othersTitle = "Outros";
        this.deleteDataSetting = "Eliminar os seus dados e conteúdos";
        this.customizeAdPersonalizationTitle = "Personalizar a Personalização de Anúncios?";
        this.customizeAdPersonalizationDescription = "Ao continuar, pode personalizar as suas preferências para os anúncios personalizados.";
        this.cancelDialogButton = "Cancelar";
        this.continueDialogButton = "Continuar";
        this.aboutTitle = "Sobre";
        this.readTermsAndPrivacy = "Leia os termos de utilização e privacidade";
        this.licensesSetting = "Licenças";
        this.reportIssue = "Informar problema";
        this.emailIssue = "Enviar problema por e-mail";
        this.reportIssueEmailNotice = "Ao continuar, vai ser direcionado para o seu e-mail, ao qual vai ser anexado um ficheiro de dados.";
        this.reportIssueFileDescription = "O ficheiro contém dados de falha relacionados com o problema na sua aplicação. Os dados recolhidos são usados apenas para informar-nos sobre as falhas na sua aplicação para que os nossos programadores analisem as causas do erro e corrijam quaisquer problemas em futuras atualizações. O ficheiro não identifica os utilizadores nem recolhe informações pessoais de forma alguma e vai ser usado apenas para resolver o problema relatado.";
        this.reportIssueConsent = "Ao continuar, confirma que aceita que este serviço tenha direitos irrestritos para recolher dados de relatórios de falhas para os fins acima mencionados.";
        this.untitled = "Sem título";
        this.today = "Hoje";
        this.tomorrow = "Amanhã";
        this.messagesLabel = "Mensagens";
        this.sendMail = "Enviar Correio";
        this.calendarLabel = "Calendário";
        this.webLabel = "Web";
        // These five values are English text, so anything that shows them under this language set
        // shows English.
        this.updatedTermsMessage = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions";
        this.updatedFeaturesMessage = "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen.";
        this.appUpdatedTitle = "App Updated";
        this.acceptTermsButton = "Yes - Accept";
        this.readMoreButton = "Read More";
    }
}
