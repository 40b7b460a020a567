/*
 * Loads one course report by id: getReportDetail builds the parameters with ParameterMap.byId and
 * hands them to loadData, which requests REPORT_DETAIL.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.ReportDetailModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

/**
 * A course report of the student.
 */
public class ReportDetailPresenter extends BasePresenter implements DataContract.Presenter {
    private final DataContract.View<BaseModule<ReportDetailModule>> view;

    public ReportDetailPresenter(DataContract.View<BaseModule<ReportDetailModule>> view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void getReportDetail(int reportId) {
        // For example getReportDetail(7) passes ParameterMap.byId("reportId", 7) to loadData.
        loadData(ParameterMap.byId("reportId", reportId));
    }

    @Override
    public void loadData(Object params) {
        // The ReportDetailModule token parses the payload, but showDataInfo gets the whole
        // BaseModule<ReportDetailModule>, as the view's type parameter asks.
        request(view, Api.REPORT_DETAIL, params, TypeToken.get(ReportDetailModule.class), view::showDataInfo, view::showError);
    }
}
