// Stand-in for the Mob SMS SDK (cn.smssdk): the receiver of SMSSDK results. event 1 = supported
// country list, 2 = verification code sent; result -1 = complete, 0 = error (data is a Throwable
// whose message is a JSON object with "status" and "detail").
package cn.smssdk;

public class EventHandler {

    public void beforeEvent(int event, Object data) {
    }

    public void afterEvent(int event, int result, Object data) {
    }
}
