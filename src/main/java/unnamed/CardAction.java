/*
 * Holds one card action with its type, name and topic id, and turns the name into a fixed integer
 * action id through a string switch that logs the name and type on each lookup. Instances come
 * either from the two-argument constructor, which sets type to action, or from the empty
 * constructor, whose fields CardList.fromJson then fills one by one.
 */
package unnamed;

public class CardAction {
    public String type  = "";
    public String name  = "";
    public String topicId  = "";

    /**
     * Logs name and type, then returns the id that exactly and case-sensitively matches name:
     * "email" gives 340, while "Email", an empty name or any unlisted name falls to the default
     * and gives 0. name must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    public final int getActionId() {
        ApiParamHelper.logMessage(
                ApiParamHelper.startMessage("name = ").append(name)
                        .append(",      type = "), type, "CardListAction");

        int value;
        switch (name) {
            case "maps" :value = 320;break;
            case "corona" :value = 321;break;
            case "callinfo" :value = 300;break;
            case "email" :value = 340;break;
            case "abentry" :value = 350;break;
            case "ads" :value = 360;break;
            case "warn" :value = 370;break;
            case "bannerfree" :value = 380;break;
            case "helpus" :value = 390;break;
            case "nativeaction" :value = 400;break;
            case "carousel" :value = 410;break;
            case "contactinfo" :value = 420;break;
            case "greetings" :value = 430;break;
            case "reminder" :value = 440;break;
            case "rate" :value = 450;break;
            case "searchgoogle" :value = 460;break;
            case "calllog" :value = 480;break;
            case "nativead" :value = 500;break;
            case "facts" :value = 510;break;
            case "quotes" :value = 520;break;

            case "car_callback" :value = 600;break;
            case "car_fastreply" :value = 610;break;
            case "car_addcontact" :value = 620;break;
            case "car_sendsms" :value = 630;break;
            case "car_settings" :value = 640;break;
            case "car_block" :value = 650;break;
            case "car_native" :value = 660;break;
            case "favourite" :value = 670;break;
            case "no_answer" :value = 680;break;

            case "search" :value = 690;break;
            case "feature" :value = 720;break;
            case "alternative_card" :value = 740;break;

            default: value= 0;
        }

        return value;
    }

    public CardAction(String name,String topicId){
        this.type="action";
        this.name=name;
        this.topicId=topicId;
    }

    /**
     * Leaves all three fields at their empty-string defaults, so a JSON entry that lacks a key
     * still yields non-null fields.
     */
    public CardAction(){

    }

    public final String getName(){
        return name;
    }
}
