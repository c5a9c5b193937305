/*
 * The follow counts of the "my info" reply: posts, fans, visitors and follows.
 */
package com.raltano.oqewrsg.bean.myinfo;

/**
 * All four counts are Strings, so changing one locally means parsing it to a number and writing
 * the text back, and a count left null by a missing key has to be handled first.
 */
public class Follow_number {
    private String topic_num;
    private String fan;
    private String visit_num;
    private String focus;

    public String getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
    }

    public String getFan() {
        return fan;
    }

    public void setFan(String fan) {
        this.fan = fan;
    }

    public String getVisit_num() {
        return visit_num;
    }

    public void setVisit_num(String visit_num) {
        this.visit_num = visit_num;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }
}
