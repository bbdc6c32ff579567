/*
 * Fetches the applet detail with a POST that carries the caller's body and the token read at call
 * time. A successful reply is not published to any observer: only its socialFunction value is
 * written through TokenUtils. A non-OK code or a transport failure sets the inherited error value
 * instead.
 */
package com.bralafen.libmain.vm.impl

import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.vm.AppBaseViewModel
import com.bralafen.libconfig.AppConfig
import com.bralafen.libmain.data.Applet
import com.bralafen.libmain.data.Response
import com.bralafen.libmain.vm.interfaces.IApplet
import com.bralafen.libmain.vm.request.RequestApplet
import com.quavifen.libnetwork.ApiCallBack
import com.quavifen.libnetwork.HttpHelper
import com.quavifen.libnetwork.RequestPost

class AppletViewModel : AppBaseViewModel(), IApplet {
    private val TAG = MaterialBookViewModel::class.java.simpleName

    /**
     * Returns before the reply arrives, so callers see the outcome only through TokenUtils or the
     * error holder.
     */
    override fun getApplet(body: RequestApplet) {
        HttpHelper.post(
            RequestPost.Builder()
                .setUrl("https://api.server.example/api/common/applet/v1/detail")
                .setBody(body)
                .addHeader("token", TokenUtils().token())
                .setTag("getApplet")
                .build(),
            object : ApiCallBack<Response<Applet>>() {
                override fun onSuccess(result: Response<Applet>) {
                    if(result.code == AppConfig.HTTP_OK){
                        // If the code is OK but data is null, nothing is stored and no error is
                        // set.
                        if(result.data!=null) {
                            TokenUtils().putVersionSocial(result.data!!.socialFunction)
                        }
                    }else{
                        error.value = result.msg
                    }

                }

                override fun onFailure(err: String) {
                    error.value = err
                }
            })
    }
}
