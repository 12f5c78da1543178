/*
 * Carries three strings, aboutApp, disclaimer and help, each with a getter and setter and no other
 * logic. Any field left unset stays null.
 */
package com.zennerel.client.model.net;

public class MineSettingRuleResp {
    public String aboutApp;
    public String disclaimer;
    public String help;

    public String getAboutApp() {
        return aboutApp;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getHelp() {
        return help;
    }

    public void setAboutApp(String aboutApp) {
        this.aboutApp = aboutApp;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setHelp(String help) {
        this.help = help;
    }
}
