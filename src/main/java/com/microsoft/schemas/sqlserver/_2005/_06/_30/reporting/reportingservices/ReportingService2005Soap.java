/*
 * Declares the client contract for a SOAP reporting service, with one Java method per remote
 * operation. Arguments are plain strings, booleans, ints, byte arrays, enums and data types of
 * this package such as Role and Schedule. A method either returns a single value or returns
 * nothing. Operations with several results hand them back through holder arguments, which the
 * caller creates, passes in and reads after the call. Every method declares TransportException and
 * SOAPFault. The interface holds no state and fixes no order of calls.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ActiveStateHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfParameterValueHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfParameterValueOrFieldReferenceHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfPolicyHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfStringHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfTaskHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfWarningHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.DataRetrievalPlanHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.DataSetDefinitionHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ExecutionSettingEnumHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ExtensionSettingsHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.NoScheduleHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleDefinitionHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleExpirationHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleReferenceHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.TimeExpirationHolder;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

/**
 * Remote is a marker interface with no methods of its own. Every operation here lists
 * TransportException and SOAPFault rather than RemoteException, so callers catch those two types.
 */
public interface ReportingService2005Soap extends Remote {

		String[] listSecureMethods() throws TransportException, SOAPFault;

		/**
		 * The String returned here is not an argument of cancelBatch or executeBatch, which take
		 * no arguments, so nothing in these signatures ties the three calls together.
		 */
		String createBatch() throws TransportException, SOAPFault;

		void cancelBatch() throws TransportException, SOAPFault;

		void executeBatch() throws TransportException, SOAPFault;

		/**
		 * Takes and returns Property arrays, and setSystemProperties takes the same type, so an
		 * array read here can be passed straight back to the setter.
		 */
		Property[] getSystemProperties(Property[] Properties) throws TransportException, SOAPFault;

		void setSystemProperties(Property[] Properties) throws TransportException, SOAPFault;

		void deleteItem(String Item) throws TransportException, SOAPFault;

		void moveItem(String Item, String Target) throws TransportException, SOAPFault;

		/**
		 * Recursive travels as a plain flag with the request, and the answer is a single
		 * CatalogItem array in both cases.
		 */
		CatalogItem[] listChildren(String Item, boolean Recursive) throws TransportException, SOAPFault;

		CatalogItem[] listDependentItems(String Item) throws TransportException, SOAPFault;

		Property[] getProperties(String Item, Property[] Properties) throws TransportException, SOAPFault;

		void setProperties(String Item, Property[] Properties) throws TransportException, SOAPFault;

		ItemTypeEnum getItemType(String Item) throws TransportException, SOAPFault;

		void createFolder(String Folder, String Parent, Property[] Properties) throws TransportException, SOAPFault;

		/**
		 * The definition goes in as raw bytes and the answer is a Warning array.
		 * setReportDefinition, createModel and setModelDefinition share this shape of byte-array
		 * definition in and Warning array out.
		 */
		Warning[] createReport(String Report, String Parent, boolean Overwrite, byte[] Definition, Property[] Properties) throws TransportException, SOAPFault;

		byte[] getReportDefinition(String Report) throws TransportException, SOAPFault;

		Warning[] setReportDefinition(String Report, byte[] Definition) throws TransportException, SOAPFault;

		void createResource(String Resource, String Parent, boolean Overwrite, byte[] Contents, String MimeType, Property[] Properties) throws TransportException, SOAPFault;

		void setResourceContents(String Resource, byte[] Contents, String MimeType) throws TransportException, SOAPFault;

		/**
		 * Both results come back through javax.xml.rpc holders, whose public value field the call
		 * fills: the bytes in Contents.value and the type string in MimeType.value.
		 * getRenderResource returns its pair the same way.
		 */
		void getResourceContents(String Resource, ByteArrayHolder Contents, StringHolder MimeType) throws TransportException, SOAPFault;

		ReportParameter[] getReportParameters(String Report, String HistoryID, boolean ForRendering, ParameterValue[] Values, DataSourceCredentials[] Credentials) throws TransportException, SOAPFault;

		void setReportParameters(String Report, ReportParameter[] Parameters) throws TransportException, SOAPFault;

		void createLinkedReport(String Report, String Parent, String Link, Property[] Properties) throws TransportException, SOAPFault;

		String getReportLink(String Report) throws TransportException, SOAPFault;

		void setReportLink(String Report, String Link) throws TransportException, SOAPFault;

		void getRenderResource(String Report, String Format, ByteArrayHolder Encoded, StringHolder MimeType) throws TransportException, SOAPFault;

		/**
		 * The argument order here is ScheduleDefinition, NoSchedule, ScheduleReference.
		 * getExecutionOptions and setReportHistoryOptions both use NoSchedule, ScheduleReference,
		 * ScheduleDefinition instead. The three types are distinct, so the compiler rejects a
		 * swapped non-null argument.
		 */
		void setExecutionOptions(String Report, ExecutionSettingEnum ExecutionSetting, ScheduleDefinition ScheduleDefinition, NoSchedule NoSchedule, ScheduleReference ScheduleReference) throws TransportException, SOAPFault;

		/**
		 * Each of the four outputs arrives in its own holder. Callers pass one instance per holder
		 * type and read them after the call returns.
		 */
		void getExecutionOptions(String Report, ExecutionSettingEnumHolder ExecutionSetting, NoScheduleHolder NoScheduleHolder, ScheduleReferenceHolder ScheduleReferenceHolder, ScheduleDefinitionHolder ScheduleDefinitionHolder) throws TransportException, SOAPFault;

		void setCacheOptions(String Report, boolean CacheEnabled, ScheduleExpiration ScheduleExpiration, TimeExpiration TimeExpiration) throws TransportException, SOAPFault;

		/**
		 * Mirrors setCacheOptions: the BooleanHolder, ScheduleExpirationHolder and
		 * TimeExpirationHolder sit in the same positions as CacheEnabled, ScheduleExpiration and
		 * TimeExpiration there.
		 */
		void getCacheOptions(String Report, BooleanHolder CacheEnabled, ScheduleExpirationHolder ScheduleExpiration, TimeExpirationHolder TimeExpiration) throws TransportException, SOAPFault;

		void updateReportExecutionSnapshot(String Report) throws TransportException, SOAPFault;

		void flushCache(String Report) throws TransportException, SOAPFault;

		Job[] listJobs() throws TransportException, SOAPFault;

		boolean cancelJob(String Job) throws TransportException, SOAPFault;

		void createDataSource(String DataSource, String Parent, boolean Overwrite, DataSourceDefinition Definition, Property[] Properties) throws TransportException, SOAPFault;

		DataSourceDefinition getDataSourceContents(String DataSource) throws TransportException, SOAPFault;

		void setDataSourceContents(String DataSource, DataSourceDefinition Definition) throws TransportException, SOAPFault;

		void enableDataSource(String DataSource) throws TransportException, SOAPFault;

		void disableDataSource(String DataSource) throws TransportException, SOAPFault;

		void setItemDataSources(String Item, DataSource[] DataSources) throws TransportException, SOAPFault;

		DataSource[] getItemDataSources(String Item) throws TransportException, SOAPFault;

		DataSourcePrompt[] getItemDataSourcePrompts(String Item) throws TransportException, SOAPFault;

		/**
		 * Nothing is returned directly. The string result lands in HistoryID and the warnings in
		 * the ArrayOfWarningHolder, so both holders are read after the call.
		 */
		void createReportHistorySnapshot(String Report, StringHolder HistoryID, ArrayOfWarningHolder Warnings) throws TransportException, SOAPFault;

		void setReportHistoryOptions(String Report, boolean KeepExecutionSnapshots, boolean HistoryEnabled, NoSchedule NoSchedule, ScheduleReference ScheduleReference, ScheduleDefinition ScheduleDefinition) throws TransportException, SOAPFault;

		void getReportHistoryOptions(String Report, BooleanHolder KeepExecutionSnapshots, BooleanHolder HistoryEnabled, NoScheduleHolder NoSchedule, ScheduleReferenceHolder ScheduleReference, ScheduleDefinitionHolder ScheduleDefinition) throws TransportException, SOAPFault;

		void setReportHistoryLimit(String Report, boolean EnableManualLimit, int SizeLimit) throws TransportException, SOAPFault;

		/**
		 * setReportHistoryLimit sends one flag and one int, but this getter reports three values
		 * through two IntHolders and a BooleanHolder. Its output is therefore not a direct echo of
		 * the setter's arguments.
		 */
		void getReportHistoryLimit(String Report, IntHolder SizeLimit, BooleanHolder BaseOnDefaultHistoryLimit, IntHolder SystemLimit) throws TransportException, SOAPFault;

		ReportHistorySnapshot[] listReportHistory(String Report) throws TransportException, SOAPFault;

		void deleteReportHistorySnapshot(String Report, String HistoryID) throws TransportException, SOAPFault;

		/**
		 * A single BooleanOperatorEnum value is sent alongside the whole SearchCondition array,
		 * together with the Folder string. The matches come back as CatalogItem objects, the same
		 * type listChildren returns.
		 */
		CatalogItem[] findItems(String Folder, BooleanOperatorEnum BooleanOperator, SearchCondition[] Conditions) throws TransportException, SOAPFault;

		String createSchedule(String Name, ScheduleDefinition ScheduleDefinition) throws TransportException, SOAPFault;

		void deleteSchedule(String Schedule) throws TransportException, SOAPFault;

		void setScheduleProperties(String Schedule, String Name, ScheduleDefinition ScheduleDefinition) throws TransportException, SOAPFault;

		Schedule getScheduleProperties(String Schedule) throws TransportException, SOAPFault;

		CatalogItem[] listScheduledReports(String Schedule) throws TransportException, SOAPFault;

		Schedule[] listSchedules() throws TransportException, SOAPFault;

		void pauseSchedule(String Schedule) throws TransportException, SOAPFault;

		void resumeSchedule(String Schedule) throws TransportException, SOAPFault;

		String createSubscription(String Report, ExtensionSettings ExtensionSettings, String Description, String EventType, String MatchData, ParameterValue[] Parameters) throws TransportException, SOAPFault;

		/**
		 * Differs from createSubscription only by the extra DataRetrievalPlan and by taking
		 * ParameterValueOrFieldReference values instead of ParameterValue. Both methods return a
		 * String.
		 */
		String createDataDrivenSubscription(String Report, ExtensionSettings ExtensionSettings, DataRetrievalPlan DataRetrievalPlan, String Description, String EventType, String MatchData, ParameterValueOrFieldReference[] Parameters) throws TransportException, SOAPFault;

		void setSubscriptionProperties(String SubscriptionID, ExtensionSettings ExtensionSettings, String Description, String EventType, String MatchData, ParameterValue[] Parameters) throws TransportException, SOAPFault;

		void setDataDrivenSubscriptionProperties(String SubscriptionID, ExtensionSettings ExtensionSettings, DataRetrievalPlan DataRetrievalPlan, String Description, String EventType, String MatchData, ParameterValueOrFieldReference[] Parameters) throws TransportException, SOAPFault;

		/**
		 * Eight holder arguments follow SubscriptionID, of types StringHolder,
		 * ExtensionSettingsHolder, ActiveStateHolder and ArrayOfParameterValueHolder. Values bind
		 * by position and type, so each holder must match the declared type of its slot.
		 */
		void getSubscriptionProperties(String SubscriptionID, StringHolder ExtensionSettings, ExtensionSettingsHolder Description, StringHolder Active, ActiveStateHolder Status, StringHolder EventType, StringHolder MatchData, StringHolder Parameters, ArrayOfParameterValueHolder ArrayOfParameterValueHolder) throws TransportException, SOAPFault;

		/**
		 * Adds a DataRetrievalPlanHolder right after the ExtensionSettingsHolder and ends with an
		 * ArrayOfParameterValueOrFieldReferenceHolder. Otherwise the holder sequence matches
		 * getSubscriptionProperties.
		 */
		void getDataDrivenSubscriptionProperties(String SubscriptionID, StringHolder ExtensionSettings, ExtensionSettingsHolder DataRetrievalPlan, DataRetrievalPlanHolder Description, StringHolder Active, ActiveStateHolder Status, StringHolder EventType, StringHolder MatchData, StringHolder Parameters, ArrayOfParameterValueOrFieldReferenceHolder ArrayOfParameterValueOrFieldReferenceHolder) throws TransportException, SOAPFault;

		void deleteSubscription(String SubscriptionID) throws TransportException, SOAPFault;

		/**
		 * DataSource and DataSetDefinition go in as plain inputs. Three results come back through
		 * holders: a DataSetDefinition, a boolean and a string array.
		 */
		void prepareQuery(DataSource DataSource, DataSetDefinition DataSet, DataSetDefinitionHolder DataSetDefinitionHolder, BooleanHolder SchemaChanged, ArrayOfStringHolder ArrayOfStringHolder) throws TransportException, SOAPFault;

		ExtensionParameter[] getExtensionSettings(String Extension) throws TransportException, SOAPFault;

		ExtensionParameter[] validateExtensionSettings(String Extension, ParameterValueOrFieldReference[] ExtensionParameters) throws TransportException, SOAPFault;

		Subscription[] listSubscriptions(String Report, String User) throws TransportException, SOAPFault;

		Subscription[] listSubscriptionsUsingDataSource(String DataSoruce) throws TransportException, SOAPFault;

		Extension[] listExtensions(ExtensionTypeEnum ExtensionType) throws TransportException, SOAPFault;

		Event[] listEvents() throws TransportException, SOAPFault;

		void fireEvent(String EventType, String EventData) throws TransportException, SOAPFault;

		Task[] listTasks(SecurityScopeEnum Scope) throws TransportException, SOAPFault;

		Role[] listRoles(SecurityScopeEnum Scope) throws TransportException, SOAPFault;

		void createRole(String Role, String Description, Task[] Tasks) throws TransportException, SOAPFault;

		void deleteRole(String Role) throws TransportException, SOAPFault;

		/**
		 * Tasks come back through an ArrayOfTaskHolder and Description through a StringHolder.
		 * createRole and setRoleProperties take the same two values in the order Description,
		 * Tasks.
		 */
		void getRoleProperties(String Role, ArrayOfTaskHolder Tasks, StringHolder Description) throws TransportException, SOAPFault;

		void setRoleProperties(String Role, String Description, Task[] Tasks) throws TransportException, SOAPFault;

		Policy[] getSystemPolicies() throws TransportException, SOAPFault;

		void setSystemPolicies(Policy[] Policies) throws TransportException, SOAPFault;

		/**
		 * The policy array and the Inherit flag both come back through holders. setPolicies sends
		 * only a Policy array with no inherit argument, and inheritParentSecurity is a separate
		 * call.
		 */
		void getPolicies(String Item, ArrayOfPolicyHolder Policies, BooleanHolder Inherit) throws TransportException, SOAPFault;

		void setPolicies(String Item, Policy[] Policies) throws TransportException, SOAPFault;

		void inheritParentSecurity(String Item) throws TransportException, SOAPFault;

		String[] getSystemPermissions() throws TransportException, SOAPFault;

		String[] getPermissions(String Item) throws TransportException, SOAPFault;

		/**
		 * Nothing is returned here and logoff takes no argument, so callers get no value to carry
		 * between the two calls.
		 */
		void logonUser(String User, String Password, String Authority) throws TransportException, SOAPFault;

		void logoff() throws TransportException, SOAPFault;

		Warning[] createModel(String Model, String Parent, byte[] Definition, Property[] Properties) throws TransportException, SOAPFault;

		byte[] getModelDefinition(String Model) throws TransportException, SOAPFault;

		Warning[] setModelDefinition(String Model, byte[] Definition) throws TransportException, SOAPFault;

		ModelCatalogItem[] listModelPerspectives(String Model) throws TransportException, SOAPFault;

		byte[] getUserModel(String Model, String Perspective) throws TransportException, SOAPFault;

		ModelItem[] listModelItemChildren(String Model, String ModelItem, boolean Recursive) throws TransportException, SOAPFault;

		String[] getModelItemPermissions(String Model, String ModelItem) throws TransportException, SOAPFault;

		/**
		 * Same holder pair as getPolicies, but addressed by a Model and ModelItem pair instead of
		 * a single Item string.
		 */
		void getModelItemPolicies(String Model, String ModelItem, ArrayOfPolicyHolder Policies, BooleanHolder Inherit) throws TransportException, SOAPFault;

		void setModelItemPolicies(String Model, String ModelItem, Policy[] Policies) throws TransportException, SOAPFault;

		void inheritModelItemParentSecurity(String Model, String ModelItem) throws TransportException, SOAPFault;

		void removeAllModelItemPolicies(String Model) throws TransportException, SOAPFault;

		void setModelDrillthroughReports(String Model, String ModelItemID, ModelDrillthroughReport[] Reports) throws TransportException, SOAPFault;

		ModelDrillthroughReport[] listModelDrillthroughReports(String Model, String ModelItemID) throws TransportException, SOAPFault;

		Warning[] generateModel(String Model, String ReportOrModel, String Location, Property[] Properties) throws TransportException, SOAPFault;

		Warning[] regenerateModel(String Model) throws TransportException, SOAPFault;

}
