/*
 * Provides administration commands that display, suspend, resume, start and stop adapter operators
 * across engines. Each command passes its optional engine and path values unchanged to
 * Engine.findTargets, together with EntityType.OPERATOR and the ADAPTERS_ONLY flag, then acts on
 * every result returned. Display first declares five string columns with setColumns and then adds
 * one row per result, in the same column order. A TargetException from the lookup or from a
 * per-operator call ends the command with commandFailed and the exception's message, and
 * commandComplete is skipped. Otherwise commandComplete is called once, after the loop.
 */
package com.tibco.ep.sb.administration.adapter;

import com.kabira.platform.management.ColumnInfo;
import com.kabira.platform.management.Command;
import com.kabira.platform.management.Default;
import com.kabira.platform.management.ManagedEntity;
import com.kabira.platform.management.ManagementTarget;
import com.kabira.platform.management.Parameter;
import com.streambase.sb.EntityType;
import com.tibco.ep.dtm.management.ColumnType;
import com.tibco.ep.sb.administration.common.BaseTarget;
import com.tibco.ep.sb.administration.common.Engine;
import com.tibco.ep.sb.administration.common.OperatorResult;
import com.tibco.ep.sb.administration.common.Result;
import com.tibco.ep.sb.administration.common.TargetException;

import java.util.ArrayList;
import java.util.List;

@ManagementTarget(
    name="adapter",
    description="Manage adapters",
    managedEntities = ManagedEntity.ADAPTERS)

public class AdapterTarget extends BaseTarget {

    static final String COLUMN_ENGINE = "Engine";
    static final String COLUMN_PATH = "Path";
    static final String COLUMN_STATUS = "Status";
    static final String COLUMN_CLUSTERAWARE = "Cluster Aware";
    private static final String COLUMN_ADAPTER = "Adapter";

    @Command(description="Display Adapter")
    public void display(
        @Parameter(
            name = "engine", 
            description = "Engine name to target the command. If unset, default is all engines.", 
            required = false, 
            defaultValue = @Default(""))
        String engine,
        @Parameter(
            name = "path", 
            description = "Container and module path to target the command. "
                    + "If unset, default is all paths. The default container may be omitted.", 
            required = false, 
            defaultValue = @Default(""))
        String path) {

        // Set up columns
        ColumnInfo.Builder builder = new ColumnInfo.Builder();
        // Each row added below must follow this column order: engine, path, status, adapter,
        // cluster aware.
        List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
        // withUniqueIdentifierParameter binds the Engine column to the command's "engine"
        // parameter name, and the Path column below to "path"; the other three columns have no
        // such binding.
        columns.add(builder
            .withName(COLUMN_ENGINE)
            .withType(ColumnType.STRING)
            .withUniqueIdentifierParameter("engine").build());
        // One builder is reused for all five columns, so reset is called before building each
        // following column.
        builder.reset();
        columns.add(
            builder.withName(COLUMN_PATH)
            .withType(ColumnType.STRING)
            .withUniqueIdentifierParameter("path").build());
        builder.reset();
        columns.add(
            builder.withName(COLUMN_STATUS)
            .withType(ColumnType.STRING)
            .build());
        builder.reset();
        columns.add(
        	builder.withName(COLUMN_ADAPTER)
            .withType(ColumnType.STRING)
            .build());
        builder.reset();
        columns.add(
                builder.withName(COLUMN_CLUSTERAWARE)
                .withType(ColumnType.STRING)
                .build());
        // The columns are registered before the lookup, so they are in place even when no adapter
        // matches or the lookup throws.
        setColumns(columns);

        try {
            // Restricting the lookup to operators with ADAPTERS_ONLY keeps non-adapter operators
            // out of the table.
            for (Result result : Engine.findTargets(engine, path, EntityType.OPERATOR, Engine.ADAPTERS_ONLY)) {
                // The cast below relies on this lookup yielding OperatorResult instances. The
                // assert only runs when assertions are enabled; without them, any other result
                // type fails at the cast with a ClassCastException.
                assert result instanceof OperatorResult : result;
                OperatorResult opResult = (OperatorResult)result;
                List<String> row = new ArrayList<String>();
                row.add(opResult.engineName);
                // The path value joins container and entity with a dot: container "default" and
                // entity "Adapter1" give "default.Adapter1".
                row.add(opResult.containerName + "." + opResult.entityName);
                row.add(opResult.operatorStatus);
		row.add(opResult.adapterFullName);
                row.add(opResult.operatorClusterAware);
                // toArray with an empty array allocates a String array sized to the row, here five
                // entries, one per column.
                addRow(row.toArray(new String[0]));
            }
        } catch (TargetException e){
           // Returning here keeps commandComplete from also being called after the failure is
           // reported.
           commandFailed(e.getMessage());
           return;
        }

        commandComplete();
    }
    
    @Command(description="Suspend adapters")
    public void suspend(@Parameter(
            name = "engine", 
            description = "Engine name to target the command. If unset, default is all engines.", 
            required = false, 
            defaultValue = @Default(""))
        String engine,
        @Parameter(
            name = "path", 
            description = "Container and module path to target the command. "
                    + "If unset, default is all paths. The default container may be omitted.", 
            required = false, 
            defaultValue = @Default(""))
        String path) {
        
        try {
            // Each matching adapter is suspended by engine, container and entity name, with the
            // trailing flag fixed at false, as in the other commands below.
            for (Result result : Engine.findTargets(engine, path, EntityType.OPERATOR, Engine.ADAPTERS_ONLY)) {
                Engine.suspendOperator(result.engineName, result.containerName, result.entityName, false);
            }
        } catch (TargetException e){
            // An exception from the lookup or from any single suspend ends the loop. Adapters
            // after the failing one are not suspended, and those already handled are not undone.
            commandFailed(e.getMessage());
            return;
        }

        commandComplete();
    }

    @Command(description="Resume adapters")
    public void resume(@Parameter(
            name = "engine", 
            description = "Engine name to target the command. If unset, default is all engines.", 
            required = false, 
            defaultValue = @Default(""))
        String engine,
        @Parameter(
            name = "path", 
            description = "Container and module path to target the command. "
                    + "If unset, default is all paths. The default container may be omitted.", 
            required = false, 
            defaultValue = @Default(""))
        String path) {
        
        try {
            // Resume reuses the same lookup as suspend, so the engine and path values select the
            // same set of adapters.
            for (Result result : Engine.findTargets(engine, path, EntityType.OPERATOR, Engine.ADAPTERS_ONLY)) {
                Engine.resumeOperator(result.engineName, result.containerName, result.entityName, false);
            }
        } catch (TargetException e){
            // As with suspend, adapters resumed before a failure are not reverted.
            commandFailed(e.getMessage());
            return;
        }

        commandComplete();
    }

    @Command(description="Start adapters")
    public void start(@Parameter(
            name = "engine", 
            description = "Engine name to target the command. If unset, default is all engines.", 
            required = false, 
            defaultValue = @Default(""))
        String engine,
        @Parameter(
            name = "path", 
            description = "Container and module path to target the command. "
                    + "If unset, default is all paths. The default container may be omitted.", 
            required = false, 
            defaultValue = @Default(""))
        String path) {
        
        try {
            // Starting is carried out through restartOperator; there is no separate start call.
            for (Result result : Engine.findTargets(engine, path, EntityType.OPERATOR, Engine.ADAPTERS_ONLY)) {
                Engine.restartOperator(
                        result.engineName, result.containerName, result.entityName, false);
            }
        } catch (TargetException e){
            // A failure part way through leaves the adapters handled earlier already restarted.
            commandFailed(e.getMessage());
            return;
        }

        commandComplete();
    }

    @Command(description="Stop adapters")
    public void stop(@Parameter(
            name = "engine", 
            description = "Engine name to target the command. If unset, default is all engines.", 
            required = false, 
            defaultValue = @Default(""))
        String engine,
        @Parameter(
            name = "path", 
            description = "Container and module path to target the command. "
                    + "If unset, default is all paths. The default container may be omitted.", 
            required = false, 
            defaultValue = @Default(""))
        String path) {
        
        try {
            // Stopping is carried out through shutdownOperator for each matching adapter.
            for (Result result : Engine.findTargets(engine, path, EntityType.OPERATOR, Engine.ADAPTERS_ONLY)) {
                Engine.shutdownOperator(result.engineName, result.containerName, result.entityName, false);
            }
        } catch (TargetException e){
            commandFailed(e.getMessage());
            return;
        }

        // This line is reached only when the lookup and every shutdown call completed without a
        // TargetException.
        commandComplete();
    }
    
}
