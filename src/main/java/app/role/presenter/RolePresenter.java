/*
 * Loads the skill types for a role and passes them to the view. loadRoleSkills shows a "loading"
 * dialog and sends the ROLE_SKILL request with empty parameters. On success it calls
 * onRoleSkillsLoaded with the skill list. userInfo and roleItemList are public state kept for the
 * view and for callbacks such as UserInfoSaveCallback.
 */
package app.role.presenter;

import com.telvimex.iih.data.Constants;
import com.telvimex.iih.model.other.RoleItemModel;
import com.telvimex.iih.model.response.RoleSkillModel;
import com.telvimex.iih.response.UserInfoResponse;

import app.api.AppUtils;
import app.base.presenter.BasePresenter;
import app.net.BaseRequestCallback;
import app.net.RequestParams;
import app.view.OrderEmptyView;

import java.util.ArrayList;
import java.util.List;

public class RolePresenter extends BasePresenter<OrderEmptyView> {
    public UserInfoResponse userInfo;
    public List<RoleItemModel> roleItemList=new ArrayList<>();
    public RolePresenter(OrderEmptyView mView) {
        super(mView);
    }

    /**
     * roleType is not sent to the server. It is only handed back on success, so the view knows
     * which role the skills belong to.
     */
    public void loadRoleSkills(final int roleType){
        showDialog("加载中");
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<RoleSkillModel>(Constants.API.ROLE_SKILL,mView){
            @Override
            public void doSuccess(RoleSkillModel data) {
                RoleSkillModel roleSkillModel=(RoleSkillModel)data;
                RolePresenter.this.mView.onRoleSkillsLoaded(roleType,roleSkillModel.getSkillTypeList());
            }
        }, new RequestParams());
    }

}
